/*
 * Collects an SQL string and its positional parameters, then prepares and runs it on a connection
 * that is either supplied by the caller or borrowed from IQConnectionPool. addBinding appends
 * BindingItems whose 1-based indexes follow call order, and createPreparedStatement binds each one
 * by type. getQueryResults, getSingleResult and executeUpdate close the statement and connection
 * once they finish. The no-argument executeQuery leaves both open for the caller to close.
 */
package com.renrevia.infra.db;

import com.renrevia.infra.RenreviaRuntimeException;
import com.renrevia.infra.ServiceLogEvents;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SQLBindings {

	private String sql = null;
	/**
	 * Last index handed out by addBinding; the first binding gets 1, matching JDBC's 1-based
	 * parameter positions.
	 */
	private int bindIndex = 0;
	private List<BindingItem> items = new ArrayList<BindingItem>();
	private PreparedStatement stmt = null;

	private Connection conn = null;
	
	public SQLBindings(){
		
	}
	public SQLBindings(String sql){
		this.sql = sql;
	}
	
	public String getSql() {
		return sql;
	}

	public void setSql(String sql) {
		this.sql = sql;
	}

	public List<BindingItem> getItems() {
		return items;
	}

	/**
	 * Replaces the list without resetting bindIndex, so later addBinding calls keep numbering from
	 * the old counter; each item binds at its own stored index.
	 */
	public void setItems(List<BindingItem> items) {
		this.items = items;
	}
	
	public PreparedStatement getStmt() {
		return stmt;
	}


	public Connection getConn() {
		return conn;
	}
	public void setConn(Connection conn) {
		this.conn = conn;
	}
	public void addBinding(Object val, BindingType type){
		BindingItem item = new BindingItem(type , val, ++bindIndex);
		this.items.add(item);
	}
	
	public void setConnection(Connection conn){
		this.conn = conn;
	}
	
	public PreparedStatement createPreparedStatement() throws SQLException{
		
		DBLogEvents.logDebugSql(this.sql);
		ServiceLogEvents.logDebugStringResult("\n\n\n HOLA *********************************\n\n");
		// A connection set through setConn or setConnection is used as is; otherwise one is
		// borrowed from the pool and kept in conn so that close releases it.
		if (this.conn == null)
			this.conn = IQConnectionPool.getConnection();

		stmt = conn.prepareStatement(sql);
		
		if (items != null) {
			
			for (BindingItem binding : items) {

				DBLogEvents.logDebugBindingItem(binding);				
				int index = binding.index;

				// java.sql.Date extends java.util.Date, so sql dates are also copied from their
				// millisecond time; a null value fails the instanceof test and reaches setDate as
				// null through the cast.
				if (binding.type == BindingType.DATE) {
					java.sql.Date val = null;
					if(binding.val instanceof java.util.Date)
						val = new java.sql.Date(((java.util.Date)binding.val).getTime());
					else
						val = (java.sql.Date)binding.val;
					
					stmt.setDate(index, val);
				}

				else if (binding.type == BindingType.STRING) {
					String val = (String)binding.val;
					stmt.setString(index, val);
				}

				else if (binding.type == BindingType.INTEGER) {
					// A null value throws NullPointerException when unboxed for setInt; the LONG
					// branch behaves the same way.
					Integer val = (Integer)binding.val;
					stmt.setInt(index, val);
				}

				else if (binding.type == BindingType.LONG) {
					Long val = (Long)binding.val;
					stmt.setLong(index, val);
				}
				else if(binding.type == BindingType.TIMESTAMP){
					Timestamp val= null;
					if(binding.val instanceof java.util.Date){
						val = new java.sql.Timestamp(((java.util.Date)binding.val).getTime());
						stmt.setTimestamp(index, val);
					}
					else if(binding.val instanceof java.sql.Timestamp){
						val = (java.sql.Timestamp)binding.val;
					}
					
					stmt.setTimestamp(index, val);
				}
				else {
					// Reached only when the type is null, since every BindingType constant has a
					// branch above.
					throw new RenreviaRuntimeException("binding type not supported = "+binding.type);
				}

			}

		}
		
		return stmt;
	}
	
	public ResultSet executeQuery ( PreparedStatement ps ) throws SQLException {
		
		long start = System.currentTimeMillis();
		ResultSet rs = ps.executeQuery();				
		long end = System.currentTimeMillis();
		
		DBLogEvents.logDebugExecutionTime(end-start);
		
		return rs;
		
		
	}
	/**
	 * Leaves stmt and conn open so the returned ResultSet stays readable; the caller must call
	 * close.
	 */
	public ResultSet executeQuery () throws SQLException {

		
		this.createPreparedStatement();
		return this.executeQuery(this.stmt);
		
	}
	
	/**
	 * Reads every row through getQueryResults and returns the first one, or null when the query
	 * returns no rows.
	 */
	public Map<String, Object> getSingleResult() throws SQLException{
		Map<String, Object> rec  = null;
		List<Map<String, Object>> rv = this.getQueryResults();
		if(rv!=null && rv.size()>0)
			rec = rv.get(0);
		
		return rec;
		
	}

	/**
	 * Each row maps the column name, upper-cased as callers read it (PostgreSQL reports unquoted
	 * names in lower case), to its value. Duplicate column names keep the last column's value, and
	 * column order is not preserved. The statement and connection are always closed, including one
	 * supplied through setConn.
	 */
	public List<Map<String, Object>> getQueryResults() throws SQLException{
		List<Map<String, Object>> rv = new ArrayList<Map<String, Object>>();

		try {

			ResultSet rs = this.executeQuery(); 
			

			while (rs.next()) {
				Map<String, Object> rec = new HashMap<String, Object>();
				ResultSetMetaData metaData = rs.getMetaData();
				int columnCount = metaData.getColumnCount();

				for (int i = 0; i < columnCount; i++) {
					rec.put(metaData.getColumnName(i + 1).toUpperCase(), rs.getObject(i + 1));
				}

				rv.add(rec);

			}// END WHILE


		}
		finally {
			this.close();
		}
		

		return rv;

	}
	
	
	public int executeUpdate(PreparedStatement ps) throws SQLException {
		
		
		long start = System.currentTimeMillis();
		int rv = ps.executeUpdate();
		long end = System.currentTimeMillis();
				
		DBLogEvents.logDebugExecutionTime(end-start);
		
		return rv;
	}

	/**
	 * Runs as one transaction: auto-commit is turned off, the update is committed, and any failure
	 * is rolled back and rethrown wrapped in SQLException. Returns the affected row count, and the
	 * statement and connection are closed on every path.
	 */
	public int executeUpdate() throws SQLException{
		
		int result  = -1;
		boolean prepared = false;
		try{
			this.createPreparedStatement();
			prepared = true;
		}
		finally{
			// When preparing fails, the statement and connection are closed here before the
			// exception propagates, because the transaction block below is never reached.
			if(!prepared)
				this.close();
		}
		
		
		try{
			this.conn.setAutoCommit(false);
			result = this.executeUpdate(this.stmt);			
			this.conn.commit();

		}
		catch(Exception e){
			this.conn.rollback();
			throw new SQLException(e);
		}
		finally{
			this.close();
		}
		
		return result;
	}
	
	/**
	 * Each field is nulled after closing, so repeated calls do nothing and the next statement
	 * borrows a fresh connection.
	 */
	public void close() throws SQLException{
		
		if(this.stmt!=null){
			this.stmt.close();
			this.stmt = null;
		}
		
		if(this.conn!=null){
			this.conn.close();
			this.conn = null;
		}
		
	}
	
	/**
	 * After reset, setSql must be called again, and new addBinding calls start again at index 1.
	 */
	public void reset() throws SQLException{
		this.items = new ArrayList<BindingItem>();
		this.bindIndex = 0;
		this.sql = null;
		this.close();
	}
	
	
	
}
