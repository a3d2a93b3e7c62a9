/*
 * Read-only view of the route selected in ListRoutesController. init captures that route once per
 * view, so a later assignRoute in the list controller does not change what this view shows until a
 * new view is built.
 */
package com.controllers;

import com.entities.Routes;

import java.io.Serializable;

import javax.annotation.PostConstruct;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;
import javax.faces.bean.ViewScoped;

@ManagedBean
@ViewScoped
public class ViewRouteController implements Serializable{
    
    @ManagedProperty("#{listRoutesController}")
    private ListRoutesController listRoutesController;
    private Routes route;
    
    @PostConstruct
    public void init() {
        route = getListRoutesController().getRoute();
    }
    
    public ListRoutesController getListRoutesController() {return listRoutesController;}
    public void setListRoutesController(ListRoutesController listRoutesController) {this.listRoutesController = listRoutesController;}
    public Routes getRoute() {return route;}
    public void setRoute(Routes route) {this.route = route;}
    
}
