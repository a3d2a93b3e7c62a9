/*
 * Stateless data access for Users that takes the generic operations through AbstractFacade with
 * the injected entity manager, plus logIn, which looks up an account by the name and password
 * copied from the Users object it is given.
 */
package com.entities.ejb;

import com.entities.Users;

import java.util.List;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

@Stateless
public class UsersFacade extends AbstractFacade<Users> implements UsersFacadeLocal {

    @PersistenceContext(unitName = "mivatoPU")
    private EntityManager em;

    @Override
    protected EntityManager getEntityManager() {
        return em;
    }

    public UsersFacade() {
        super(Users.class);
    }
    
    @Override
    public Users logIn(Users user) {
        Users usr = null;
        String consult = null;
        
        try{
            
            // A JPQL query with numbered parameters in which both fields must match exactly. If
            // several accounts match, the first in the result is returned, if none match the
            // result is null, and query errors pass to the caller.
            consult = "FROM Users u WHERE u.name = ?1 and u.password = ?2";
            Query query = em.createQuery(consult);
            query.setParameter(1, user.getName());
            query.setParameter(2, user.getPassword());
            
            List<Users> users = query.getResultList();
            
            if(!users.isEmpty()){
                usr = users.get(0);
            }
            return usr;
        }catch(Exception e){
            throw e;
        }
    }
    
}
