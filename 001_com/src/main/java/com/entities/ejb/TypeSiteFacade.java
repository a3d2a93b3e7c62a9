/*
 * Stateless bean giving TypeSite its data access: the constructor passes TypeSite.class to
 * AbstractFacade, and getEntityManager hands over the injected entity manager.
 */
package com.entities.ejb;

import com.entities.TypeSite;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

@Stateless
public class TypeSiteFacade extends AbstractFacade<TypeSite> implements TypeSiteFacadeLocal {

    @PersistenceContext(unitName = "mivatoPU")
    private EntityManager em;

    @Override
    protected EntityManager getEntityManager() {
        return em;
    }

    public TypeSiteFacade() {
        super(TypeSite.class);
    }
    
}
