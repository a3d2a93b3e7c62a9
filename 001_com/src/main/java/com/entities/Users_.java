/*
 * Static JPA metamodel for Users, filled by the provider at startup so Criteria queries can refer
 * to its fields by type.
 */
package com.entities;

import javax.persistence.metamodel.ListAttribute;
import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(Users.class)
public class Users_ {

    public static volatile SingularAttribute<Users, String> name;
    /**
     * state is Boolean here, while Menus_ types its state as String, so predicates on the two
     * fields take different value types.
     */
    public static volatile SingularAttribute<Users, Boolean> state;
    public static volatile SingularAttribute<Users, Integer> idUser;
    public static volatile SingularAttribute<Users, Roles> rol;
    public static volatile SingularAttribute<Users, String> password;
    public static volatile ListAttribute<Users, Menus> menusList;

}
