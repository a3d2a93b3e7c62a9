/*
 * Handles the create-route form. createRoute checks that the route's name and detail both begin
 * with a letter, upper-cases them, and stores the route through the routes facade. It then reloads
 * the list in the session-scoped ListRoutesController so its table includes the new row. Each
 * result is reported through a MessageController. The bean is request-scoped, so init gives it a
 * fresh empty Routes on every request, and the form fills that object before createRoute runs.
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
import javax.faces.bean.RequestScoped;

@ManagedBean
@RequestScoped
public class CreateRouteController implements Serializable {
    @EJB
    private RoutesFacadeLocal EJBRoute;
    private Routes route;
    
    /**
     * Injected by JSF through the setter below. createRoute replaces this shared bean's list after
     * a successful create.
     */
    @ManagedProperty("#{listRoutesController}")
    private ListRoutesController listRoutesController;
    
    @PostConstruct
    public void init() {        
        route = new Routes();
    }
    
    public void createRoute(){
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
                // Upper-casing runs only after both checks pass and before create, so stored names
                // and details are upper case.
                route.setName(route.getName().toUpperCase());
                route.setDetailRoute(route.getDetailRoute().toUpperCase());
                EJBRoute.create(route);
                listRoutesController.setRoutes(EJBRoute.findAll());
                messageController.infoMessage("Ruta creada");
            }catch(Exception e){
                messageController.errorMessage("Ruta NO creada");
            }
        }
    }
    
    public ListRoutesController getListRoutesController() {return listRoutesController;}
    public void setListRoutesController(ListRoutesController listRoutesController) {this.listRoutesController = listRoutesController;}
    public Routes getRoute() {return route;}
    public void setRoute(Routes route) {this.route = route;}
}
