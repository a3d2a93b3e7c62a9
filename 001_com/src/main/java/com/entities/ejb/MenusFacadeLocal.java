/*
 * Local EJB contract for creating, editing, removing, finding, listing, paging and counting Menus
 * entities through the container.
 */
package com.entities.ejb;

import com.entities.Menus;

import java.util.List;

import javax.ejb.Local;

@Local
public interface MenusFacadeLocal {

    void create(Menus menus);

    void edit(Menus menus);

    void remove(Menus menus);

    Menus find(Object id);

    List<Menus> findAll();

    List<Menus> findRange(int[] range);

    int count();
    
    
}
