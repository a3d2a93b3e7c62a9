/*
 * JPA entity for the roles table, holding a role's key and display name and, on the inverse side,
 * the users who have that role.
 */
package com.entities;

import java.io.Serializable;
import java.util.List;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;

/**
 * Role of a user; Users.rol holds its key.
 */
@Entity
@Table(name = "roles")
public class Roles implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * The key is a string that the application assigns and nothing generates, so it must be set
     * before persisting.
     */
    @Id
    @Basic(optional = false)
    @Column(name = "id_rol")
    private String idRol;
    @Column(name = "name")
    private String name;
    /**
     * This is the inverse, read-only side of Users.rol; changing this list does not write the
     * users' rol column.
     */
    @OneToMany(mappedBy = "rol")
    private List<Users> usersList;

    public Roles() {
    }

}
