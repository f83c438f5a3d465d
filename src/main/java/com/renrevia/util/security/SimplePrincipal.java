/*
 * Wraps a non-blank, trimmed name as a serializable Principal whose equality and hash code depend
 * only on that name.
 */
package com.renrevia.util.security;

import com.renrevia.infra.RenreviaSecurityException;

import java.io.Serializable;
import java.security.Principal;

public class SimplePrincipal implements Principal,Serializable {
    private static final long serialVersionUID = 8100L;

    private String name;

    public SimplePrincipal(String name) throws RenreviaSecurityException {
      // The trimmed value is assigned back, so "  bob " is stored as "bob", and a name that trims
      // to empty is rejected just like null.
      if ((name==null) || ((name=name.trim()).length()==0)) {
        throw new RenreviaSecurityException("NO_PRINCIPAL_NAME");
      }
      this.name=name;
    }

    public String getName() {
      return name;
    }

    public String toString() {
      return super.toString()+"("+name+")";
    }

    public boolean equals(Object comp) {
      boolean rc = false;
      if (comp instanceof SimplePrincipal) {
        if (name.equals(((SimplePrincipal)comp).getName())) {
          rc = true;
        }
      }
      return rc;
    }

    // consistent with equals, which compares by name
    public int hashCode() {
      return name.hashCode();
    }

}
