/*
 * JPA entity for the menus table, where one table holds both menu entries and submenus. Each row
 * belongs to a user and may point at another row as its parent, and the parent sees its children
 * through menusList.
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
 * Menu entry of a user. code_submenu points at the parent menu, whose menusList holds its children.
 */
@Entity
@Table(name = "menus")
public class Menus implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * The database generates this key on insert (IDENTITY); it is null until the insert has been
     * flushed.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "id_menu")
    private Integer idMenu;
    @Column(name = "name")
    private String name;
    @Column(name = "url")
    private String url;
    @Column(name = "type_menu")
    private String typeMenu;
    @Column(name = "state")
    private String state;
    /**
     * A null code_submenu marks a top-level entry, because the column refers back into this same
     * table.
     */
    @JoinColumn(name = "code_submenu", referencedColumnName = "id_menu")
    @ManyToOne
    private Menus codeSubmenu;
    @JoinColumn(name = "id_user", referencedColumnName = "id_user")
    @ManyToOne
    private Users idUser;
    /**
     * This is the inverse side (mappedBy). Adding a child here alone does not write code_submenu;
     * the child's codeSubmenu must be set instead.
     */
    @OneToMany(mappedBy = "codeSubmenu")
    private List<Menus> menusList;

    public Menus() {
    }

}
