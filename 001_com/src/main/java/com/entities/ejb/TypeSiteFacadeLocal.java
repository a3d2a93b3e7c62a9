/*
 * Local EJB contract for creating, editing, removing, finding, listing, paging and counting
 * TypeSite entities, served by the stateless TypeSiteFacade bean.
 */
package com.entities.ejb;

import com.entities.TypeSite;

import java.util.List;

import javax.ejb.Local;

@Local
public interface TypeSiteFacadeLocal {

    void create(TypeSite typeSite);

    void edit(TypeSite typeSite);

    void remove(TypeSite typeSite);

    TypeSite find(Object id);

    List<TypeSite> findAll();

    List<TypeSite> findRange(int[] range);

    int count();
    
}
