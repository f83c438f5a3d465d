package com.renrevia.infra.security;

import com.renrevia.infra.IUser;
import com.renrevia.infra.UserKeyValue;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.security.Permission;
import java.security.Principal;
import java.util.Collections;
import java.util.Locale;
import java.util.Set;

import javax.security.auth.Subject;

import org.apache.log4j.Logger;

/**
 * Base for users. Identity is the loginId built in the constructor, and equals and hashCode use
 * only that. Subclasses supply the access check and the security permission and key sets.
 */
@SuppressWarnings("serial")
public abstract class AbstractUser implements IUser, Serializable
{
    static
    {
        String tmp = "$Id: AbstractUser.java 10859 2008-06-27 19:45:56Z mbrown $";
    }
    
    public static Logger logger = Logger.getLogger(AbstractUser.class);
    
    /**
     * Shared anonymous user with loginId "internal\UNKNOWN" and no principal. It denies every
     * permission and reports empty permission and key sets.
     */
    public static final AbstractUser ANONYMOUS_USER
        = new AbstractUser( "UNKNOWN", "internal", "Anonymous User", null, 0L )
        {
            private static final long serialVersionUID = 8100L;
    
            protected boolean hasAccessImpl( Permission perm ) { return false; }
            public boolean isAnonymousUser() { return true; }
            public void dump() { System.out.println( toString() ); }
            public Set getSecurityPermissions() { return Collections.EMPTY_SET; }
            public Set getSecurityKeys() { return Collections.EMPTY_SET; }
        };
    
    protected long     timestamp;
    protected String   userId;
    protected String   domain;
    protected String   displayName;
    protected String   loginId;
    protected Principal principal;
    /**
     * Integer.MAX_VALUE means no known expiry. Only a negative value counts as expired, so 0 days
     * left is not yet expired.
     */
    protected int   daysTillPasswordExpires = Integer.MAX_VALUE;
    
    protected String        emailAddress;
    /**
     * Not serialized. After deserialization, getSubject builds a fresh Subject holding only the
     * principal.
     */
    protected transient javax.security.auth.Subject subject;
    
    protected Boolean active;
    protected String        alias;
    protected Boolean receiveAssigned;
    protected Boolean receivePerform;
    protected Boolean subscribeOnTopicCreation;
    protected Boolean subscribeOnTopicReply;
    protected Number        subscriptionSchedule;
    protected Set<String>   assignedCategories;
    protected String        defaultSubsite;
    protected Set<UserKeyValue> keyValues;
    protected Locale defaultLocale;
    protected Set<Locale> contentLocales;
    
    /**
     * Creates a subject containing a single principal and
     * no credential information.
     * 
     * @param userId A unique local identification for the user.
     * @param domain The domain on which the user is a member.
     * @param displayName The printable string for the user.
     * @param principal The principal that is
     * to be added to the subject of this user.
     * @param timestamp The subject's initial timestamp.
     */
    protected AbstractUser(
            String    userId,
            String    domain,
            String    displayName,
            Principal principal,
            long      timestamp
    )
    {
        this.userId      = userId;
        this.domain      = domain;
        this.loginId     = domain + "\\" + userId;
        this.displayName = displayName;
        this.principal   = principal;
        this.timestamp   = timestamp;
    }

    /**
     * Creates a subject containing a single principal and
     * a single credentials value, which is the underlying
     * subject.
     * 
     * @param userId A unique local identification for the user.
     * @param domain The domain on which the user is a member.
     * @param displayName The printable string for the user.
     * @param principal The principal that is
     * to be added to the subject of this user.
     * @param timestamp The subject's initial timestamp.
     * @param subject The underlying JAAS subject that was used to instantiate this object.
     */
    protected AbstractUser(
            String    userId,
            String    domain,
            String    displayName,
            Principal principal,
            long      timestamp,
            Subject   subject
    )
    {
        this( userId, domain, displayName, principal, timestamp );
        
        // The caller's Subject is kept as given, and the principal is added to its own principal
        // set.
        this.subject = subject;
        if( subject != null )
        {
            this.subject.getPrincipals().add( principal );
        }
    }
    
    // Javadoc: attached from super interface
    /**
     * Returns the subject for this user. When a subject is created,
     * a single principal is placed into the set of principles
     * of the subject and no credential information is
     * provided to the subject.
     * 
     * If this method is called on a subclass that provides its
     * own subject, that subject's principals and credentials
     * will have been set by the subclasses constructor.
     */
    public synchronized javax.security.auth.Subject getSubject()
    {
        // Created lazily under the instance lock so concurrent callers all receive the same
        // Subject.
        if( subject == null )
        {
            subject = new javax.security.auth.Subject();
            if( principal != null )
            {
                subject.getPrincipals().add( principal );
            }
        }
        
        return subject;
    }

    // Javadoc: attached from super interface
    public Principal getPrincipal() { return principal; }

    // Javadoc: attached from super interface
    public String getUserId() { return userId; }
    public String getDomain() { return domain; }
    public String getDisplayName() { return displayName; }
    
    // Javadoc: attached from super interface
    public void setEmailAddress( String emailAddress )
    {
        // Only allow the email address to be set once, since
        // its immutable with respect to a user.
        if( this.emailAddress == null )
        {
            // Once a non-null address is stored, later calls are ignored. Passing null leaves it
            // unset, so a later call can still set it.
            this.emailAddress = emailAddress;
        }
    }
    
    // Javadoc: attached from super interface
    public String getEmailAddress()
    {
        // Falls back to the userId when no email address has been set.
        return emailAddress != null ? emailAddress : userId;
    }
    
    // Javadoc: attached from super interface
    public String getLoginId() { return loginId; }
    
    // Javadoc: attached from super interface
    public long getTimestamp() { return timestamp; }

    // Javadoc: attached from super interface
    public boolean isAnonymousUser() { return false; }
    
    public boolean hasPasswordExpired()
    {
        return daysTillPasswordExpires < 0;
    }
    
    public int getDaysTillPasswordExpires()
    {
        return daysTillPasswordExpires;
    }
    
    public void setDaysTillPasswordExpires( int daysTillPasswordExpires )
    {
        this.daysTillPasswordExpires = daysTillPasswordExpires;
    }
    
    // Javadoc: attached from super interface
    public int hashCode() { return loginId.hashCode(); }
    
    // Javadoc: attached from super interface
    public boolean equals( Object o )
    {
        // Requires the exact same runtime class, so instances of different subclasses are never
        // equal even with the same loginId. Consistent with hashCode, which uses loginId alone.
        boolean rc = (o != null)
            && getClass().equals( o.getClass() )
            && loginId.equals( ((AbstractUser) o).getLoginId() );
        return rc;
    }
    
    // Javadoc: attached from super interface
    public String toString()
    {
        // Object.toString adds the class name and identity hash, so two equal users still print
        // differently.
        StringBuffer sb = new StringBuffer( super.toString() );
        sb.append( "(" ).append( loginId ).append( ")" );
        
        return sb.toString();
    }
    
    public String getAttribute( UserAttribute id )
    {
        // No attributes are provided
        String rc = null;
        
        return rc;
    }

    public void setAttribute(UserAttribute id, String value)
    {
        // Attributes are not stored
    }
    
    // Javadoc: attached from super interface
    public boolean hasAccess( Permission perm )
    {
        boolean rc = false;
        
        // Gives subclasses a chance to reload state before the check. The default does nothing.
        refreshIfNeeded();
        rc = hasAccessImpl( perm );
        
        return rc;
    }

    
    /**
     * Perform the security checks, assuming the permission is non-null.
     * 
     * @param perm The permission which requires a match.
     * @return True, if this user has the appropriate group memberships
     * for the permission; false otherwise.
     */
    protected abstract boolean hasAccessImpl( Permission perm );
    
    public void dump()
    {
        System.out.println( "User = " + toString() );
        System.out.println( "Email = " + getEmailAddress() );
    }
    
    public abstract Set getSecurityPermissions();
    public abstract Set getSecurityKeys();

    public void refreshIfNeeded() {}

    /**
     * Forwards to the event log of the current Execution context, resolved by reflection so there
     * is no compile-time dependency on that class. A missing class or a linkage error is ignored
     * silently. Other reflection failures print a stack trace and the message is dropped.
     */
    protected void log( int severity, String msg, Object[] args )
    {
        try
        {
            Class cExecution = Class.forName( "com.renrevia.infra.Execution" );
            Method mContext = cExecution.getDeclaredMethod( "context" );
            int modContext = mContext.getModifiers();

            // Only a static context() can be invoked without an instance
            if( (modContext & Modifier.STATIC) > 0 )
            {
                Object oContext = mContext.invoke( (Object) null, (Object[]) null );
                if( oContext != null )
                {
                    Method mLog = cExecution.getDeclaredMethod( "log" );
                    Object oLog = mLog.invoke( oContext, (Object[]) null );
                    if( oLog != null )
                    {
                        // Looked up on the runtime class of the log object with the signature
                        // (int, String, Object[]).
                        Method mEvent = oLog.getClass().getMethod( "event", new Class[] { int.class, String.class, new Object[] {}.getClass() } );
                        mEvent.invoke( oLog, new Object[] { new Integer( severity ), msg, args } );
                    }
                }
            }
        } catch (NoSuchMethodException ex) {
            ex.printStackTrace();
        } catch (InvocationTargetException ex) {
            ex.printStackTrace();
        } catch (IllegalAccessException ex) {
            ex.printStackTrace();
        } catch (ClassNotFoundException | LinkageError e) {}
    }

	@Override
	public Boolean getActive() {
		return this.active;
	}

	@Override
	public void setActive(Boolean active) {
		this.active = active;
	}

	@Override
	public String getAlias() {
		return this.alias;
	}

	@Override
	public void setAlias(String alias) {
		this.alias = alias;
	}

	@Override
	public Boolean getReceiveAssigned() {
		return this.receiveAssigned;
	}

	@Override
	public void setReceiveAssigned(Boolean receiveAssigned) {
		this.receiveAssigned = receiveAssigned;
	 }

	@Override
	public Boolean getReceivePerform() {
		return this.receivePerform;
	}

	@Override
	public void setReceivePerform(Boolean receivePerform) {
		this.receivePerform = receivePerform;
	}

	@Override
	public Boolean getSubscribeOnTopicCreation() {
		return this.subscribeOnTopicCreation;
	}

	@Override
	public void setSubscribeOnTopicCreation(Boolean subscribeOnTopicCreation) {
		this.subscribeOnTopicCreation = subscribeOnTopicCreation;
	}

	@Override
	public Boolean getSubscribeOnTopicReply() {
		return this.subscribeOnTopicReply;
	}

	@Override
	public void setSubscribeOnTopicReply(Boolean subscribeOnTopicReply) {
		this.subscribeOnTopicReply = subscribeOnTopicReply;
	}

	@Override
	public Number getSubscriptionSchedule() {
		return this.subscriptionSchedule;
	}

	@Override
	public void setSubscriptionSchedule(Number subscriptionSchedule) {
		// Values outside 0..4 are logged as errors but still stored. intValue truncates, so 4.7
		// passes the check as 4.
		if(!(subscriptionSchedule.intValue() >= 0 && subscriptionSchedule.intValue() <= 4)) {
			logger.error("Not valid Subscription Schedule Value. Number should be between 0 and 4");
		}
		this.subscriptionSchedule = subscriptionSchedule;
	}

	@Override
	public Set<String> getAssignedCategories() {
		return this.assignedCategories;
	}

	@Override
	public void setAssignedCategories(Set<String> assignedCategories) {
		this.assignedCategories = assignedCategories;
	 }

	@Override
	public String getDefaultSubsite() {
		return this.defaultSubsite;
	}

	@Override
	public void setDefaultSubsite(String defaultSubsite) {
		this.defaultSubsite = defaultSubsite;
	}

	@Override
	public Set<UserKeyValue> getKeyValues() {
		return this.keyValues;
	}

	@Override
	public void setKeyValues(Set<UserKeyValue> keyValues) {
		this.keyValues = keyValues;
	}

	@Override
	public Locale getDefaultLocale() {
		return this.defaultLocale;
	}

	@Override
	public void setDefaultLocale(Locale defaultLocale) {
		this.defaultLocale = defaultLocale;
	}

	@Override
	public Set<Locale> getContentLocales() {
		return this.contentLocales;
	}

	@Override
	public void setContentLocales(Set<Locale> contentLocales) {
		this.contentLocales = contentLocales;
	}
	
	
}
