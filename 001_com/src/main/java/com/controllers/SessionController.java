/*
 * Guards protected pages: checkSession reads the "user_login" entry that IndexController.logIn
 * stores and, when it is missing, redirects to error.xhtml two levels above the current path,
 * ignoring any exception raised on the way.
 */
package com.controllers;

import com.entities.Users;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;

@ManagedBean
@ViewScoped
public class SessionController {
    
    public void checkSession(){
        FacesContext context = FacesContext.getCurrentInstance();
        
        try {
            Users user = (Users)context.getExternalContext().getSessionMap().get("user_login");
            
            if(user == null){
                context.getExternalContext().redirect("./../../error.xhtml");
            }
        } catch (Exception e) {}
    }    
}
