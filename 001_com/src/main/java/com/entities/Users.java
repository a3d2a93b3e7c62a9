/*
 * JPA entity for an application user in the users table. It holds the login name, the stored
 * password value, an active flag, a role and the user's menu entries. Only the name and password
 * have accessors; the other fields are reached through the mapping alone.
 */
package com.entities;

import java.io.Serializable;
import java.util.List;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

/**
 * Admin user. The password column holds the MD5 hex of the password, as IndexController compares it.
 */
@Entity
@Table(name = "users")
public class Users implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * The key is generated by the database (IDENTITY) on insert and is null before that.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "id_user")
    private Integer idUser;
    @Basic(optional = false)
    @Column(name = "name")
    private String name;
    /**
     * Both name and password are required by the mapping (optional = false).
     */
    @Basic(optional = false)
    @Column(name = "password")
    private String password;
    /**
     * The flag is a boxed Boolean, so a row may leave it null as well as true or false.
     */
    @Column(name = "state")
    private Boolean state;
    /**
     * This is the owning side of the role link: it writes the rol column, which holds a Roles key.
     */
    @JoinColumn(name = "rol", referencedColumnName = "id_rol")
    @ManyToOne
    private Roles rol;
    /**
     * This is the inverse side of Menus.idUser; the menu rows own the id_user column.
     */
    @OneToMany(mappedBy = "idUser")
    private List<Menus> menusList;

    public Users() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    @Override
    public String toString() {
        return "com.entities.Users[ idUser=" + idUser + " ]";
    }

}
