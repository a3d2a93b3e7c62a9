/*
 * JPA and JAXB entity for the type_stop lookup table, giving a stop category a short code and a
 * name, with Bean Validation limits on both fields. Equality and hashing rest on the code.
 */
package com.entities;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Category of stop; its key is what stops.type_stop holds.
 */
@Entity
@Table(name = "type_stop")
@XmlRootElement
public class TypeStop implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * The code must be 1 to 2 characters and not null. These constraints are checked by Bean
     * Validation when it runs, for example before persisting, and a code of 3 characters such as
     * "ABC" is rejected.
     */
    @Id
    @Basic(optional = false)
    @NotNull
    @Size(min = 1, max = 2)
    @Column(name = "id_type_stop")
    private String idTypeStop;
    @Basic(optional = false)
    @NotNull
    @Size(min = 1, max = 100)
    @Column(name = "name")
    private String name;

    public TypeStop() {
    }

    public String getIdTypeStop() {
        return idTypeStop;
    }

    public void setIdTypeStop(String idTypeStop) {
        this.idTypeStop = idTypeStop;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The hash uses only idTypeStop, with 0 for a null code, which matches equals.
     */
    @Override
    public int hashCode() {
        return (idTypeStop != null ? idTypeStop.hashCode() : 0);
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof TypeStop)) {
            return false;
        }
        TypeStop other = (TypeStop) object;
        return this.idTypeStop == null ? other.idTypeStop == null : this.idTypeStop.equals(other.idTypeStop);
    }

    @Override
    public String toString() {
        return "com.entities.TypeStop[ idTypeStop=" + idTypeStop + " ]";
    }

}
