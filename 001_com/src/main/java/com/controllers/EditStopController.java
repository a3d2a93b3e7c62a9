/*
 * Backs the edit-stop form for the stop currently selected in the session-scoped
 * ListStopsController. init reuses that stop object and loads all TypeStop entries. editStop
 * checks that the code is four digits and that name and localization start with a letter, stopping
 * at the first failing rule with one error message. It then upper-cases the text fields, saves
 * through the stops facade's edit and replaces the shared stop list. Because the object is shared,
 * input bound to it also changes the list's selected stop.
 */
package com.controllers;

import com.entities.Stops;
import com.entities.TypeStop;
import com.entities.ejb.StopsFacadeLocal;
import com.entities.ejb.TypeStopFacadeLocal;

import java.io.Serializable;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.PostConstruct;
import javax.ejb.EJB;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;
import javax.faces.bean.ViewScoped;

@ManagedBean
@ViewScoped
public class EditStopController implements Serializable{

    @ManagedProperty("#{listStopsController}")
    private ListStopsController listStopsController;

    @EJB
    private StopsFacadeLocal EJBStop;
    private Stops stop;

    @EJB
    private TypeStopFacadeLocal EJBTypeStop;
    private List<TypeStop> lstTypeStops;

    @PostConstruct
    public void init() {
        // Relies on listStopsController having been injected through its setter before this
        // callback. A stop must have been assigned there, or this field is null.
        stop = listStopsController.getStop();
        lstTypeStops = EJBTypeStop.findAll();
    }

    public void editStop() {
        MessageController messageController = new MessageController();
        //expresiones regulares
        Pattern patternIdStop = Pattern.compile("[0-9]{4}");//numeros de 4 digitos
        Pattern patternNameStop = Pattern.compile("^[A-Za-z].*");//iniciar con letra
        Pattern patternLocalizationStop = Pattern.compile("^[a-zA-Z].*");

        //Matchers
        Matcher matcherIdStop = patternIdStop.matcher(stop.getIdStop());
        Matcher matcherNameStop = patternNameStop.matcher(stop.getName());
        Matcher matcherLocalization = patternLocalizationStop.matcher(stop.getLocalization());

        if (!matcherIdStop.matches()) {
            messageController.errorMessage("El código debe contener solo números");
        } else if (!matcherNameStop.matches()) {
            messageController.errorMessage("El nombre debe iniciar con letras");
        } else if (!matcherLocalization.matches()) {
            messageController.errorMessage("La localización debe iniciar con letras");
        } else {
            try {
                stop.setName(stop.getName().toUpperCase());
                stop.setLocalization(stop.getLocalization().toUpperCase());
                EJBStop.edit(stop);
                // Reloading keeps the session list in step with the saved values.
                listStopsController.setStops(EJBStop.findAll());
                messageController.infoMessage("Paradero actualizado");
            } catch (Exception e) {
                messageController.errorMessage("Paradero NO actualizado");
            }
        }
    }
    
    public ListStopsController getListStopsController() {return listStopsController;}
    public void setListStopsController(ListStopsController listStopsController) {this.listStopsController = listStopsController;}
    public Stops getStop() {return stop;}
    public void setStop(Stops stop) {this.stop = stop;}
    public List<TypeStop> getLstTypeStops() {return lstTypeStops;}
    public void setLstTypeStops(List<TypeStop> lstTypeStops) {this.lstTypeStops = lstTypeStops;}
    
}
