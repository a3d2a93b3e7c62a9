package com.controllers;

import javax.faces.application.FacesMessage;
import javax.faces.context.FacesContext;

/**
 * Adds the controllers' messages to the current page; they are kept across a redirect.
 */
public class MessageController {

    public void errorMessage(String message) {
        addMessage(FacesMessage.SEVERITY_ERROR, message);
    }

    public void infoMessage(String message) {
        addMessage(FacesMessage.SEVERITY_INFO, message);
    }

    private void addMessage(FacesMessage.Severity severity, String message) {
        FacesContext context = FacesContext.getCurrentInstance();
        context.addMessage(null, new FacesMessage(severity, message, null));
        context.getExternalContext().getFlash().setKeepMessages(true);
    }
}
