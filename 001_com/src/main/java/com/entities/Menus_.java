/*
 * Static JPA metamodel for the Menus entity, whose fields the persistence provider fills at
 * startup so Criteria queries can name Menus attributes with checked types instead of strings.
 */
package com.entities;

import javax.persistence.metamodel.ListAttribute;
import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(Menus.class)
public class Menus_ {

    public static volatile SingularAttribute<Menus, String> typeMenu;
    /**
     * codeSubmenu and menusList both target Menus itself, so a typed query can join one menu to
     * other menus.
     */
    public static volatile SingularAttribute<Menus, Menus> codeSubmenu;
    public static volatile SingularAttribute<Menus, String> name;
    public static volatile SingularAttribute<Menus, String> state;
    public static volatile SingularAttribute<Menus, Users> idUser;
    public static volatile SingularAttribute<Menus, Integer> idMenu;
    public static volatile ListAttribute<Menus, Menus> menusList;
    public static volatile SingularAttribute<Menus, String> url;

}
