package com.renrevia.search;

import com.renrevia.infra.security.OKEncryptionException;
import com.renrevia.infra.security.OKResourceEncryption;
import com.renrevia.search.impl.AuthenticationResponseITOImpl;
import com.renrevia.search.impl.UserInfoImpl;
import com.renrevia.util.ito.AuthenticationTokenITO;
import com.renrevia.util.ito.AuthenticationTokenITOImpl;

import java.util.Date;
import java.util.UUID;

/**
 * STAND-IN: a plain replacement for the sign-in service ("AuthenticationService") that the
 * IQConnector's authenticate call routes to; the real one is an outside service not in this
 * program. It checks no password: any login is signed in to the repository it names, and the
 * answer carries an AuthenticationTokenITO encrypted with OKResourceEncryption, as
 * IQServiceProcessor expects in RequestInfo's token. Registered in sample/bootstrap.xml's
 * serviceClassOverrides.
 */
public class AuthenticationService {

    public AuthenticationService() {
    }

    public AuthenticationResponseITO authenticate(String login, String password, String repositoryRefKey)
            throws OKEncryptionException {
        AuthenticationTokenITO token = new AuthenticationTokenITOImpl();
        token.setUserID(login);
        token.setUserLogin(login);
        token.setRepositoryReferenceKey(repositoryRefKey);
        token.setTimeStamp(new Date());

        UserInfo user = new UserInfoImpl();
        user.setId(login);
        user.setLogin(login);
        user.setRepositoryRefKey(repositoryRefKey);

        AuthenticationResponseITO response = new AuthenticationResponseITOImpl();
        response.setAuthenticationToken(OKResourceEncryption.encryptResource(token.toXml()));
        response.setUserInfo(user);
        response.setSessionId(UUID.randomUUID().toString());
        return response;
    }
}
