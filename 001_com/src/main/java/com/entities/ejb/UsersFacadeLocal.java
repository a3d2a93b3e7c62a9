/*
 * Local EJB contract for Users: the generic entity operations plus logIn, which returns the
 * account matching a given name and password.
 */
package com.entities.ejb;

import com.entities.Users;

import java.util.List;

import javax.ejb.Local;

@Local
public interface UsersFacadeLocal {

    void create(Users users);

    void edit(Users users);

    void remove(Users users);

    Users find(Object id);

    List<Users> findAll();

    List<Users> findRange(int[] range);

    int count();
    
    Users logIn(Users user);
    
}
