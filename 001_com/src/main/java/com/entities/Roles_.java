/*
 * Static JPA metamodel for Roles, filled by the provider at startup; usersList lets a Criteria
 * query join from a role to Users.
 */
package com.entities;

import javax.persistence.metamodel.ListAttribute;
import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(Roles.class)
public class Roles_ {

    public static volatile SingularAttribute<Roles, String> name;
    public static volatile SingularAttribute<Roles, String> idRol;
    public static volatile ListAttribute<Roles, Users> usersList;

}
