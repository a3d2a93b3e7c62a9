/*
 * Stateless bean giving Routes its data access: the constructor passes Routes.class to
 * AbstractFacade, and getEntityManager hands over the container-injected entity manager.
 */
package com.entities.ejb;

import com.entities.Routes;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

@Stateless
public class RoutesFacade extends AbstractFacade<Routes> implements RoutesFacadeLocal {

    @PersistenceContext(unitName = "mivatoPU")
    private EntityManager em;

    @Override
    protected EntityManager getEntityManager() {
        return em;
    }

    public RoutesFacade() {
        super(Routes.class);
    }
    
}
