/*
 * Stateless session bean that gives TypeStop the generic AbstractFacade operations, run over the
 * entity manager the container injects for the mivatoPU unit.
 */
package com.entities.ejb;

import com.entities.TypeStop;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

@Stateless
public class TypeStopFacade extends AbstractFacade<TypeStop> implements TypeStopFacadeLocal {

    @PersistenceContext(unitName = "mivatoPU")
    private EntityManager em;

    @Override
    protected EntityManager getEntityManager() {
        return em;
    }

    /**
     * Passing TypeStop.class tells find and the criteria queries in AbstractFacade which entity
     * they read.
     */
    public TypeStopFacade() {
        super(TypeStop.class);
    }
    
}
