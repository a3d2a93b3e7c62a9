/*
 * Backs the create-stop form and a dialog. init prepares an empty Stops and loads every TypeStop
 * for selection. openDialog decides whether the dialog is shown, based on whether all required
 * fields hold a value. createStop validates the code, name and localization, upper-cases the text
 * fields, stores the stop and refreshes the list in the session-scoped ListStopsController. The
 * bean is view-scoped, so the same Stops object and type list live across postbacks of one view.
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

import org.primefaces.context.RequestContext;

@ManagedBean
@ViewScoped
public class CreateStopController implements Serializable {

    @EJB
    private StopsFacadeLocal EJBStop;
    private Stops stop;

    @ManagedProperty("#{listStopsController}")
    private ListStopsController listStopsController;

    @EJB
    private TypeStopFacadeLocal EJBTypeStop;
    /**
     * Loaded once per view in init, so it is not refreshed if types change while the view is open.
     */
    private List<TypeStop> lstTypeStops;

    @PostConstruct
    public void init() {
        stop = new Stops();
        lstTypeStops = EJBTypeStop.findAll();
    }

    public void createStop() {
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

                // If create throws, name and localization stay upper-cased in the form, because
                // the Stops object was already changed.
                EJBStop.create(stop);
                listStopsController.setStops(EJBStop.findAll());
                messageController.infoMessage("Paradero creado");
            } catch (Exception e) {
                messageController.errorMessage("Paradero NO creado");
            }
        }
    }

    public void openDialog() {
        RequestContext rc = RequestContext.getCurrentInstance();

        // Any empty text field, or a missing type or coordinate, hides the dialog. Text fields are
        // compared with equals, so only exactly empty strings count as blank.
        if (stop.getIdStop().equals("")
                || stop.getName().equals("")
                || stop.getTypeStop() == null
                || stop.getLocalization().equals("")
                || stop.getLatitude() == null
                || stop.getLongitude() == null) {
            rc.execute("PF('wdlgCreateStop').hide();");
        } else {
            rc.execute("PF('wdlgCreateStop').show();");
        }
    }

    public List<TypeStop> getLstTypeStops() {
        return lstTypeStops;
    }

    public void setLstTypeStops(List<TypeStop> lstTypeStops) {
        this.lstTypeStops = lstTypeStops;
    }

    public Stops getStop() {
        return stop;
    }

    public ListStopsController getListStopsController() {
        return listStopsController;
    }

    public void setListStopsController(ListStopsController listStopsController) {
        this.listStopsController = listStopsController;
    }

    public void setStop(Stops stop) {
        this.stop = stop;
    }

}//Fin CreateStopController
