package com.mivato.service;

import javax.ws.rs.ApplicationPath;
import javax.ws.rs.core.Application;

/**
 * Serves every resource of this WAR under /webresources.
 */
@ApplicationPath("webresources")
public class ApplicationConfig extends Application {

}
