/*
 * Generic data-access base over a JPA entity manager that the subclass supplies through
 * getEntityManager. The constructor fixes the entity class, and every read and write method uses
 * that class. find reads by primary key, while findAll, findRange and count build criteria queries
 * over the whole table. There is no ordering on any query, so results come back in whatever order
 * the database returns them.
 */
package com.entities.ejb;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Root;

/**
 * The operations that every *FacadeLocal declares, over the entity manager of the subclass.
 */
public abstract class AbstractFacade<T> {

    /**
     * This is set once by the subclass constructor and used as the target type of find and of
     * every criteria query.
     */
    private Class<T> entityClass;

    public AbstractFacade(Class<T> entityClass) {
        this.entityClass = entityClass;
    }

    protected abstract EntityManager getEntityManager();

    public void create(T entity) {
        getEntityManager().persist(entity);
    }

    public void edit(T entity) {
        getEntityManager().merge(entity);
    }

    /**
     * remove needs a managed instance, so a detached entity is merged first and the managed copy
     * that merge returns is the one removed.
     */
    public void remove(T entity) {
        getEntityManager().remove(getEntityManager().merge(entity));
    }

    /**
     * find returns null when no row has that key; the id must match the key type of the entity,
     * for example a String for Routes.
     */
    public T find(Object id) {
        return getEntityManager().find(entityClass, id);
    }

    public List<T> findAll() {
        CriteriaQuery<T> cq = getEntityManager().getCriteriaBuilder().createQuery(entityClass);
        cq.select(cq.from(entityClass));
        return getEntityManager().createQuery(cq).getResultList();
    }

    // range holds the first and the one-past-last positions
    public List<T> findRange(int[] range) {
        CriteriaQuery<T> cq = getEntityManager().getCriteriaBuilder().createQuery(entityClass);
        cq.select(cq.from(entityClass));
        return getEntityManager().createQuery(cq)
                .setFirstResult(range[0])
                .setMaxResults(range[1] - range[0])
                .getResultList();
    }

    public int count() {
        CriteriaQuery<Long> cq = getEntityManager().getCriteriaBuilder().createQuery(Long.class);
        Root<T> rt = cq.from(entityClass);
        cq.select(getEntityManager().getCriteriaBuilder().count(rt));
        // COUNT comes back as a Long and is narrowed to an int, so counts above Integer.MAX_VALUE
        // would wrap.
        return getEntityManager().createQuery(cq).getSingleResult().intValue();
    }

}
