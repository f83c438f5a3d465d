/*
 * Contract for a user account with identity through a JAAS Subject and Principal, profile and
 * password-expiry data, and permission checks. It also carries per-user preferences for
 * subscriptions, categories, subsite, key/value pairs and locales. It extends Serializable, so an
 * implementation's state has to be serializable to be written out with it.
 */
package com.renrevia.infra;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infra.security.UserAttribute;

import java.io.Serializable;
import java.security.Permission;
import java.security.Principal;
import java.util.Locale;
import java.util.Set;

import javax.security.auth.Subject;

@CodeRevision("$Id: IUser.java 116898 2016-05-03 10:58:09Z devuser $")
public interface IUser extends Serializable {

    public Subject getSubject();

    public Principal getPrincipal();

    public String getUserId();

    public String getDomain();

    public String getDisplayName();

    public String getEmailAddress();

    public String getLoginId();

    public long getTimestamp();

    public boolean isAnonymousUser();

    public boolean hasPasswordExpired();

    public int getDaysTillPasswordExpires();

    public void setDaysTillPasswordExpires(int time);

    public String getAttribute(UserAttribute key);

    public void setAttribute(UserAttribute key, String value);

    public boolean hasAccess(Permission p);

    /**
     * Raw Set with no declared element type, so callers cast the elements themselves.
     */
    public Set getSecurityPermissions();

    public Set getSecurityKeys();

    public void dump();

    /**
     * Boolean rather than boolean, so null is possible besides true and false, and auto-unboxing a
     * null value throws NullPointerException; the same holds for the other Boolean getters below.
     */
    public Boolean getActive();

    public void setActive(Boolean active);

    public String getAlias();

    public void setAlias(String alias);

    public Boolean getReceiveAssigned();

    public void setReceiveAssigned(Boolean receiveAssigned);

    public Boolean getReceivePerform();

    public void setReceivePerform(Boolean receivePerform);

    public Boolean getSubscribeOnTopicCreation();

    public void setSubscribeOnTopicCreation(Boolean subscribeOnTopicCreation);

    public Boolean getSubscribeOnTopicReply();

    public void setSubscribeOnTopicReply(Boolean subscribeOnTopicReply);

    /**
     * Typed as Number, so any numeric wrapper can be stored and callers choose how to read it.
     */
    public Number getSubscriptionSchedule();

    public void setSubscriptionSchedule(Number subscriptionSchedule);

    public Set<String> getAssignedCategories();

    public void setAssignedCategories(Set<String> assignedCategories);

    public String getDefaultSubsite();

    public void setDefaultSubsite(String defaultSubsite);

    public Set<UserKeyValue> getKeyValues();

    public void setKeyValues(Set<UserKeyValue> keyValues);

    public Locale getDefaultLocale();

    public void setDefaultLocale(Locale locale);

    public Set<Locale> getContentLocales();

    public void setContentLocales(Set<Locale> locales);

}
