/*
 * Backs the edit-route form using the route selected in the session-scoped ListRoutesController.
 * init takes that controller's current route object itself, so form input changes the very
 * instance the list holds. editRoute applies the same start-with-a-letter checks as route
 * creation, upper-cases name and detail, saves through the facade's edit and reloads the shared
 * route list. Messages report each outcome.
 */
package com.controllers;

import com.entities.Routes;
import com.entities.ejb.RoutesFacadeLocal;

import java.io.Serializable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.PostConstruct;
import javax.ejb.EJB;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;
import javax.faces.bean.ViewScoped;

@ManagedBean
@ViewScoped
public class EditRouteController implements Serializable {
    @EJB
    private RoutesFacadeLocal EJBRoute;
    private Routes route;
    
    @ManagedProperty("#{listRoutesController}")
    private ListRoutesController listRoutesController;
    
    @PostConstruct
    public void init() {
        // JSF injects the managed property before @PostConstruct runs. If no route was assigned in
        // the list controller, route stays null and editRoute fails at getName.
        route = getListRoutesController().getRoute();
    }
    
    public void editRoute(){
        MessageController messageController = new MessageController();
        //expresiones regulares
        Pattern patternRouteName = Pattern.compile("^[a-zA-Z].*");//iniciar con letra
        Pattern patternRouteDetail = Pattern.compile("^[a-zA-Z].*");
        
        //Matchers
        Matcher matcherRouteName = patternRouteName.matcher(route.getName());
        Matcher matcherRouteDetail = patternRouteDetail.matcher(route.getDetailRoute());
        
        if(!matcherRouteName.matches()){
            messageController.errorMessage("EL nombre debe iniciar con letras");
        }else if(!matcherRouteDetail.matches()){
            messageController.errorMessage("EL detalle debe iniciar con letras");
        }else{
            try{
                route.setName(route.getName().toUpperCase());
                route.setDetailRoute(route.getDetailRoute().toUpperCase());
                // Reached only when both fields start with a letter. An exception from edit or
                // findAll leaves the list unchanged and shows the failure message.
                EJBRoute.edit(route);
                listRoutesController.setRoutes(EJBRoute.findAll());
                messageController.infoMessage("Ruta actualizada");
            }catch(Exception e){
                messageController.errorMessage("Ruta NO actualizada");
            }
        }
    }
    
    public Routes getRoute() {return route;}
    public void setRoute(Routes route) {this.route = route;}

    public ListRoutesController getListRoutesController() {return listRoutesController;}
    public void setListRoutesController(ListRoutesController listRoutesController) {this.listRoutesController = listRoutesController;}
}
