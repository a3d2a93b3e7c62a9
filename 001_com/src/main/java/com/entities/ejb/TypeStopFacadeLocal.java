/*
 * Local EJB view of the type-stop facade that exposes only the findAll inherited from
 * AbstractFacade.
 */
package com.entities.ejb;

import com.entities.TypeStop;

import java.util.List;

import javax.ejb.Local;

@Local
public interface TypeStopFacadeLocal {

    List<TypeStop> findAll();
    
}
