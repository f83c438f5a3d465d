/*
 * Offers a static loadInfraServices whose body is empty, so a call has no effect.
 */
package com.renrevia.infra;

public class InfraServicesLoader {
    static public void loadInfraServices() {
    }
}
