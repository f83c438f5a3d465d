/*
 * Sends events to an ActiveMQ queue as JMS object messages, but only for threads that are being
 * watched. A start event whose code is in the start set marks the current thread by name with that
 * event's external id; after that, start, record, end and exception events on that thread are
 * sent, and free-form entries are sent wrapped. The end event carrying the marked id clears the
 * mark. The connection, session and producer are built on the first send and then reused, under
 * the same lock that guards sending.
 */
package com.renrevia.log.listener;

import com.renrevia.event.EventInstance;
import com.renrevia.log.LogListener;
import com.renrevia.log.LogMessageWrapper;
import com.renrevia.log.MessageDefinition;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.jms.Connection;
import javax.jms.DeliveryMode;
import javax.jms.Destination;
import javax.jms.MessageProducer;
import javax.jms.ObjectMessage;
import javax.jms.Session;

import org.apache.activemq.ActiveMQConnection;
import org.apache.activemq.ActiveMQConnectionFactory;

public class ActiveMQEventListener implements LogListener {

	/**
	 * Event codes that begin watching a thread; startEvent matches them against getCode() only for
	 * events on threads not yet watched.
	 */
	private Set mStartEvents;
	private String mQueueName = "";
	private String mUser = ActiveMQConnection.DEFAULT_USER;
	private String mPassword = ActiveMQConnection.DEFAULT_PASSWORD;
	/**
	 * Default broker address; the failover prefix tells the ActiveMQ client to reconnect to the
	 * listed broker rather than give up on a dropped link.
	 */
	private String mURL = "failover://tcp://localhost:61616";

	/**
	 * Null until the first send; sendEvent and sendMessage test mSession to decide whether init
	 * must run first.
	 */
	Session mSession;
	Destination mQueue;
	MessageProducer mProducer;
	Connection connection;

	static {
		String mvenId = new String(
				"$Id: AcitveMQLogListener.java 2984 2007-07-17 19:03:19Z devuser1 $");
	}

	/**
	 * Maps a thread name to the external id of the event that began watching it; concurrent
	 * because logging threads read and change it at once, and two threads with the same name share
	 * one entry.
	 */
	ConcurrentHashMap<String, String> interestedInThreads;// so use the thread name as key and the id as value

	// logic now is that if you get a start event for something in the start events set then we will start listening on that thread and capture everything that happens in that thread until you get an end event fired
	public ActiveMQEventListener(Set startEvents, String queueName) {
		mStartEvents = startEvents;
		mQueueName = queueName;
		interestedInThreads = new ConcurrentHashMap<String,String>();
	}

	// lazily called the first time something is sent
	private void init() throws Exception {
		// The session is not transacted, so each send goes out at once; the acknowledge mode only
		// matters to consumers.
		ActiveMQConnectionFactory connectionFactory = new ActiveMQConnectionFactory(
				mUser, mPassword, mURL);
		connection = connectionFactory.createConnection();
		connection.start();
		mSession = connection.createSession(false,
				javax.jms.Session.CLIENT_ACKNOWLEDGE);
		mQueue = mSession.createQueue(mQueueName);
		mProducer = mSession.createProducer(mQueue);
		mProducer.setDeliveryMode(DeliveryMode.PERSISTENT);
	}

	private synchronized void sendEvent(EventInstance eventInstance) throws Exception {
		if (mSession == null) {
			init();
		}
		ObjectMessage msg = mSession.createObjectMessage(eventInstance);
		mProducer.send(msg);
	}
	
	private synchronized void sendMessage(MessageDefinition msgDef,
			Object[] args) throws Exception {
		if (mSession == null) {
			init();
		}
		LogMessageWrapper logMessage = new LogMessageWrapper(msgDef, args);
		ObjectMessage msg = mSession.createObjectMessage(logMessage);
		mProducer.send(msg);
	}

	// on end, stop watching the thread if this is the event that started it, then send it
	public void endEvent(EventInstance eventInstance) throws Exception {
		// Example: the thread is watched for id X-3; ending child X-4 is sent and watching goes
		// on, while ending X-3 removes the entry and is still sent.
		String threadName = Thread.currentThread().getName();
		if (interestedInThreads.containsKey(threadName)) {
			String eventId = eventInstance.getExternalId();
			String interesedInEventId = interestedInThreads.get(threadName);
			if(eventId.compareTo(interesedInEventId)==0){
				interestedInThreads.remove(threadName);
			}
			sendEvent(eventInstance);
		}
	}

	public void logExceptionEvent(String exceptionName,
			EventInstance exceptionInstance, EventInstance parentInstance,
			MessageDefinition msg, Object[] args) throws Exception {
		String threadName = Thread.currentThread().getName();
		if (interestedInThreads.containsKey(threadName)) {
			sendEvent(exceptionInstance);
		}
	}

	public void recordEvent(EventInstance eventInstance) throws Exception {
		String threadName = Thread.currentThread().getName();
		if (interestedInThreads.containsKey(threadName)) {
			sendEvent(eventInstance);
		}
	}

	/**
	 * On a watched thread every start is sent; otherwise only a start whose code is in the
	 * configured set is sent, and it becomes the thread's watched event.
	 */
	public void startEvent(EventInstance eventInstance) throws Exception {
		String threadName = Thread.currentThread().getName();
		if(interestedInThreads.containsKey(threadName)){
			sendEvent(eventInstance);
		}else{
			String eventName = eventInstance.getCode();
			if(mStartEvents.contains(eventName)){
				String eventId = eventInstance.getExternalId();
				interestedInThreads.put(threadName, eventId);
				sendEvent(eventInstance);
			}
		}	
	}

	/**
	 * Free-form entries go out as a wrapper of definition and arguments, not as an event instance.
	 */
	public void writeEntry(EventInstance currentEvent, MessageDefinition msg,
			Object[] args) throws Exception {
		String threadName = Thread.currentThread().getName();
		if (interestedInThreads.containsKey(threadName)) {
			sendMessage(msg, args);
		}
	}

	public void receiveEvent(EventInstance eventInstance) throws Exception {
	}

	public void suspendEvent(EventInstance eventInstance,
			EventInstance currentInstance, long currentTimeMillis) {
	}

	public void delegateEvent(EventInstance eventInstance) throws Exception {
	}

	public void restartEvent(EventInstance oldEventInstance,
			EventInstance newEventInstance) throws Exception {
	}

	
	public void resumeEvent(EventInstance eventInstance,
			EventInstance currentInstance, long currentTimeMillis)
			throws Exception {
	}

}
