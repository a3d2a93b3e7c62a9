/*
 * Local EJB contract for Stops: the generic entity operations, plus stops not yet on a given route
 * and a capped sample of stops.
 */
package com.entities.ejb;

import com.entities.Stops;

import java.util.List;

import javax.ejb.Local;

@Local
public interface StopsFacadeLocal {

    void create(Stops stops);

    void edit(Stops stops);

    void remove(Stops stops);

    Stops find(Object id);

    List<Stops> findAll();

    List<Stops> findRange(int[] range);

    int count();

    public List<Stops> findNews(String routeName);

    public List<Stops> findSomeStops();
    
}
