/*
 * Logs a user in. logIn hashes the entered password with MD5 and asks the users facade for a
 * matching account. On success it stores that account in the session under "user_login", the key
 * SessionController checks, and returns a redirect to the protected main page. A null return
 * leaves the browser on the login view with an error message.
 */
package com.controllers;

import com.entities.Users;
import com.entities.ejb.UsersFacadeLocal;

import java.io.Serializable;

import javax.annotation.PostConstruct;
import javax.ejb.EJB;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;

import org.apache.commons.codec.digest.DigestUtils;

@ManagedBean(name="indexController")
@ViewScoped
public class IndexController implements Serializable {
    @EJB
    private UsersFacadeLocal EJBUser;
    private Users user;
    
    @PostConstruct
    public void init() {
        user = new Users();
    }    
    
    public String logIn(){
        MessageController messageController = new MessageController();
        String outcome = null;
        //Hash MD5 del password
        user.setPassword(DigestUtils.md5Hex(user.getPassword()));
        
        try {      
            //Buscar usuario
            Users usr = EJBUser.logIn(user);
            
            if(usr != null){
                //Almacenar usuario en la sesión
                FacesContext.getCurrentInstance().getExternalContext().getSessionMap().put("user_login", usr);
                
                //Redireccionamiento
                outcome = "/protected/principal?faces-redirect=true";
                messageController.infoMessage("Bienvenido "+usr.getName());
            }else{
                messageController.errorMessage("Usuario o contraseña \n incorrectas");
            }
        } catch (Exception e) {
            messageController.errorMessage("No se pudo procesar la petición");
        }
       
       return outcome;
    }
    
    /*Getter and Setters*/
    public Users getUser() {return user;}
    public void setUser(Users user) {this.user = user;}
}
