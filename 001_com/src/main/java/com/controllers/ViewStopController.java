/*
 * Read-only view of the stop selected in ListStopsController. After JSF has injected that
 * controller through its setter, init copies its current stop reference once, and the page reads
 * it through getStop.
 */
package com.controllers;

import com.entities.Stops;

import javax.annotation.PostConstruct;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;
import javax.faces.bean.ViewScoped;

@ManagedBean
@ViewScoped
public class ViewStopController {
    
    @ManagedProperty("#{listStopsController}")
    private ListStopsController listStopsController;
    private Stops stop;
    
    @PostConstruct
    public void init() {
        stop = listStopsController.getStop();
    }
    
    public ListStopsController getListStopsController() {return listStopsController;}
    public void setListStopsController(ListStopsController listStopsController) {this.listStopsController = listStopsController;}
    public Stops getStop() {return stop;}
    public void setStop(Stops stop) {this.stop = stop;}
    
}
