package com.renrevia.log.listener;

import com.renrevia.event.EventInstance;
import com.renrevia.log.LogListener;
import com.renrevia.log.LogMessageWrapper;
import com.renrevia.log.MessageDefinition;

import java.util.Set;

import javax.jms.Connection;
import javax.jms.DeliveryMode;
import javax.jms.Destination;
import javax.jms.MessageProducer;
import javax.jms.ObjectMessage;
import javax.jms.Session;

import org.apache.activemq.ActiveMQConnection;
import org.apache.activemq.ActiveMQConnectionFactory;

/**
 * Forwards only error messages to a JMS queue. Anything whose message definition is not an error
 * is dropped, and the callbacks that do nothing send nothing.
 */
public class ActiveMQErrorListener implements LogListener {

	private String mQueueName = "";
	private String mUser = ActiveMQConnection.DEFAULT_USER;
	private String mPassword = ActiveMQConnection.DEFAULT_PASSWORD;
	/**
	 * The failover transport makes the ActiveMQ client reconnect to this broker rather than fail
	 * outright when the connection drops.
	 */
	private String mURL = "failover://tcp://localhost:61616";

	Session mSession;
	Destination mQueue;
	MessageProducer mProducer;
	Connection connection;

	static {
		String mavenId = new String(
				"$Id: AcitveMQLogListener.java 2984 2007-07-17 19:03:19Z devuser1 $");
	}

	public ActiveMQErrorListener(Set startEvents, Set acceptableEntries,
			String queueName) {
		// Only the queue name is kept. The start-event and acceptable-entry sets are ignored.
		mQueueName = queueName;
	}

	// lazily called the first time a message is sent
	private void init() throws Exception {
		ActiveMQConnectionFactory connectionFactory = new ActiveMQConnectionFactory(
				mUser, mPassword, mURL);
		connection = connectionFactory.createConnection();
		connection.start();
		// Non-transacted, so each send goes out at once. The acknowledge mode only matters to
		// consumers, and this session only produces.
		mSession = connection.createSession(false,
				javax.jms.Session.CLIENT_ACKNOWLEDGE);
		mQueue = mSession.createQueue(mQueueName);
		mProducer = mSession.createProducer(mQueue);
		// Persistent delivery has the broker store each message so it survives a broker restart.
		mProducer.setDeliveryMode(DeliveryMode.PERSISTENT);
	}

	/**
	 * Synchronized so that the lazy init check and the send run as one step for every thread
	 * sharing this session and producer.
	 */
	private synchronized void sendMessage(MessageDefinition msgDef,
			Object[] args) throws Exception {
		// The connection opens on the first error rather than at construction, so a listener that
		// never sees an error never connects.
		if (mSession == null) {
			init();
		}
		LogMessageWrapper logMessage = new LogMessageWrapper(msgDef, args);
		ObjectMessage msg = mSession.createObjectMessage(logMessage);
		mProducer.send(msg);
	}

	public void logExceptionEvent(String exceptionName,
			EventInstance exceptionInstance, EventInstance parentInstance,
			MessageDefinition msg, Object[] args) throws Exception {
		// here we will see if this is an error message. if so we will actually
		// log the message
		if (msg.isErrorMsg()) {
			sendMessage(msg, args);
		}
	}

	// look into the event instance to see if this is an error event
	public void recordEvent(EventInstance eventInstance) throws Exception {
		MessageDefinition msg = eventInstance.getMessageDefinition();
		if (msg.isErrorMsg()) {
			Object[] args = eventInstance.getArguments();
			sendMessage(msg, args);
		}
	}

	// not doing anything here
	public void endEvent(EventInstance eventInstance) throws Exception {
	}

	// not doing anything
	public void receiveEvent(EventInstance eventInstance) throws Exception {
	}

	// not doing anything
	public void suspendEvent(EventInstance eventInstance,
			EventInstance currentInstance, long currentTimeMillis) {
	}

	// not doing anything
	public void delegateEvent(EventInstance eventInstance) throws Exception {
	}

	public void restartEvent(EventInstance oldEventInstance,
			EventInstance newEventInstance) throws Exception {
	}

	public void resumeEvent(EventInstance eventInstance,
			EventInstance currentInstance, long currentTimeMillis)
			throws Exception {
	}

	// when start event is called check to see if it is an error message. if so,
	// then we will log it.
	public void startEvent(EventInstance eventInstance) throws Exception {
		MessageDefinition msg = eventInstance.getMessageDefinition();
		if (msg.isErrorMsg()) {
			Object[] args = eventInstance.getArguments();
			sendMessage(msg, args);
		}
	}

	public void writeEntry(EventInstance currentEvent, MessageDefinition msg,
			Object[] args) throws Exception {
		// here we will see if this is an error message. if so then we will log
		// it
		if (msg.isErrorMsg()) {
			sendMessage(msg, args);
		}
	}
}
