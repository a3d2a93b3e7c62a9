/*
 * Local EJB contract for creating, editing, removing, finding, listing, paging and counting Roles
 * entities through the container.
 */
package com.entities.ejb;

import com.entities.Roles;

import java.util.List;

import javax.ejb.Local;

@Local
public interface RolesFacadeLocal {

    void create(Roles roles);

    void edit(Roles roles);

    void remove(Roles roles);

    Roles find(Object id);

    List<Roles> findAll();

    List<Roles> findRange(int[] range);

    int count();
    
}
