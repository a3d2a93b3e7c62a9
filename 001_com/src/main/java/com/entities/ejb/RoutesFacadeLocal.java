/*
 * Local EJB contract for creating, editing, removing, finding, listing, paging and counting Routes
 * entities, served by the stateless RoutesFacade bean.
 */
package com.entities.ejb;

import com.entities.Routes;

import java.util.List;

import javax.ejb.Local;

@Local
public interface RoutesFacadeLocal {

    void create(Routes routes);

    void edit(Routes routes);

    void remove(Routes routes);

    Routes find(Object id);

    List<Routes> findAll();

    List<Routes> findRange(int[] range);

    int count();
    
}
