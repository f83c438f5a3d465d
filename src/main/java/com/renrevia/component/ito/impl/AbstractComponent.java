package com.renrevia.component.ito.impl;

import com.renrevia.component.ito.ActionKey;
import com.renrevia.component.ito.ActionServiceITO;
import com.renrevia.component.ito.Component;
import com.renrevia.component.ito.DataElement;
import com.renrevia.component.ito.Resource;
import com.renrevia.component.ito.impl.serialize.ComponentSerializer;
import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.util.ito.CommonValidations;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Implementation of: com.renrevia.component.ito.Component 
 */
@CodeRevision("$Id: $")
public abstract class AbstractComponent extends ComponentKeyImpl implements Component {


	// dateAdded property
	public static final String DATE_ADDED = "dateAdded";

	// dateAdded field
	private Date                dateAdded                   = null;

	// dateModified property
	public static final String DATE_MODIFIED = "dateModified";

	// dateModified field
	private Date                dateModified                = null;

	// createUser property
	public static final String CREATE_USER = "createUser";

	// createUser field
	private String              createUser                  = null;

	// updateUser property
	public static final String UPDATE_USER = "updateUser";

	// updateUser field
	private String              updateUser                  = null;

	// revision property
	public static final String REVISION = "revision";

	// revision field
	private long                revision                    = 0L;

	// componentPackage property
	public static final String COMPONENT_PACKAGE = "componentPackage";

	// componentPackage field
	private String              componentPackage            = null;

	// generateComponent property
	public static final String GENERATE_COMPONENT = "generateComponent";

	// generateComponent field
	private boolean             generateComponent           = false;

	// ActionKeys property
	public static final String ACTIONS = "actions";

	// ActionKeys field
	private List<ActionKey>     actions                     = null;

	// ActionServiceITOs property
	public static final String SERVICES = "services";

	// ActionServiceITOs field
	private List<ActionServiceITO> services                    = null;

	// configITOName property
	public static final String CONFIG_ITONAME = "configITOName";

	// configITOName field
	private String              configITOName               = null;

	// Resources property
	public static final String RESOURCES = "resources";

	// Resources field
	private List<Resource>      resources                   = null;

	// DataElements property
	public static final String BINDINGS = "bindings";

	// DataElements field
	private List<DataElement>   bindings                    = null;

	/**
	 * Sets the dateAdded field for this instance of Component.
	 * 
	 * @param value The value to set.
	 */
	@Override
	public void setDateAdded(Date value) {
		this.dateAdded = value;
	}

	/**
	 * Retrieves the dateAdded field for this instance of Component.
	 * 
	 * @return The value of the field.
	 */
	@Override
	public Date getDateAdded() {
		return this.dateAdded;
	}

	/**
	 * Sets the dateModified field for this instance of Component.
	 * 
	 * @param value The value to set.
	 */
	@Override
	public void setDateModified(Date value) {
		this.dateModified = value;
	}

	/**
	 * Retrieves the dateModified field for this instance of Component.
	 * 
	 * @return The value of the field.
	 */
	@Override
	public Date getDateModified() {
		return this.dateModified;
	}

	/**
	 * Sets the createUser field for this instance of Component.
	 * 
	 * @param value The value to set.
	 */
	@Override
	public void setCreateUser(String value) {
		this.createUser = value;
	}

	/**
	 * Retrieves the createUser field for this instance of Component.
	 * 
	 * @return The value of the field.
	 */
	@Override
	public String getCreateUser() {
		return this.createUser;
	}

	/**
	 * Sets the updateUser field for this instance of Component.
	 * 
	 * @param value The value to set.
	 */
	@Override
	public void setUpdateUser(String value) {
		this.updateUser = value;
	}

	/**
	 * Retrieves the updateUser field for this instance of Component.
	 * 
	 * @return The value of the field.
	 */
	@Override
	public String getUpdateUser() {
		return this.updateUser;
	}

	/**
	 * Sets the revision field for this instance of Component.
	 * 
	 * @param value The value to set.
	 */
	@Override
	public void setRevision(long value) {
		this.revision = value;
	}

	/**
	 * Retrieves the revision field for this instance of Component.
	 * 
	 * @return The value of the field.
	 */
	@Override
	public long getRevision() {
		return this.revision;
	}

	/**
	 * Sets the componentPackage field for this instance of Component.
	 * 
	 * @param value The value to set.
	 */
	@Override
	public void setComponentPackage(String value) {
		this.componentPackage = value;
	}

	/**
	 * Retrieves the componentPackage field for this instance of Component.
	 * 
	 * @return The value of the field.
	 */
	@Override
	public String getComponentPackage() {
		return this.componentPackage;
	}

	/**
	 * Sets the generateComponent field for this instance of Component.
	 * 
	 * @param value The value to set.
	 */
	@Override
	public void setGenerateComponent(boolean value) {
		this.generateComponent = value;
	}

	/**
	 * Retrieves the generateComponent field for this instance of Component.
	 * 
	 * @return The value of the field.
	 */
	@Override
	public boolean getGenerateComponent() {
		return this.generateComponent;
	}

	/**
	 * Sets the ActionKeys field for this instance of Component.
	 * 
	 * @param value The value to set.
	 */
	@Override
	public void setActions(List<ActionKey> value) {
		// The caller's list is stored as is, not copied, so later addToActions and
		// removeFromActions calls change that same list and the caller sees the changes.
		this.actions = value;
	}

	/**
	 * Retrieves the ActionKeys field for this instance of Component.
	 * 
	 * @return The value of the field.
	 */
	@Override
	public List<ActionKey> getActions() {
		// Returns the live list, or null when nothing has been set or added yet; callers must
		// handle null.
		return this.actions;
	}

	/**
	 * Adds the given ActionKey value to the ActionKeys field for this
	 * instance of Component.
	 * 
	 * @param value The value to add.
	 */
	@Override
	public void addToActions(ActionKey value) {
		// The list is created on the first add only, so the field stays null until then.
		if (this.actions == null) {
			this.actions = new ArrayList<ActionKey>( );
		}
		// There is no duplicate check; adding the same key twice stores it twice.
		this.actions.add(value);
	}

	/**
	 * Removes the given ActionKey value from the ActionKeys field for this
	 * instance of Component.
	 * 
	 * @param value The value to remove.
	 */
	@Override
	public void removeFromActions(ActionKey value) {
		// A null list means there is nothing to remove, so the call does nothing rather than
		// creating an empty list.
		if (this.actions != null) {
			if (this.actions.contains(value)) {
				// List.remove drops only the first element equal to the value; any further equal
				// entries stay in the list.
				this.actions.remove(value);
			}
		}
	}

	/**
	 * Sets the ActionServiceITOs field for this instance of Component.
	 * 
	 * @param value The value to set.
	 */
	@Override
	public void setServices(List<ActionServiceITO> value) {
		// Stored by reference like actions; addToServices and removeFromServices then change the
		// caller's list.
		this.services = value;
	}

	/**
	 * Retrieves the ActionServiceITOs field for this instance of Component.
	 * 
	 * @return The value of the field.
	 */
	@Override
	public List<ActionServiceITO> getServices() {
		return this.services;
	}

	/**
	 * Adds the given ActionServiceITO value to the ActionServiceITOs field for this
	 * instance of Component.
	 * 
	 * @param value The value to add.
	 */
	@Override
	public void addToServices(ActionServiceITO value) {
		// Same lazy creation as for actions: services stays null until the first add or set.
		if (this.services == null) {
			this.services = new ArrayList<ActionServiceITO>( );
		}
		this.services.add(value);
	}

	/**
	 * Removes the given ActionServiceITO value from the ActionServiceITOs field for this
	 * instance of Component.
	 * 
	 * @param value The value to remove.
	 */
	@Override
	public void removeFromServices(ActionServiceITO value) {
		if (this.services != null) {
			if (this.services.contains(value)) {
				// Only the first equal entry is removed.
				this.services.remove(value);
			}
		}
	}

	/**
	 * Sets the configITOName field for this instance of Component.
	 * 
	 * @param value The value to set.
	 */
	@Override
	public void setConfigITOName(String value) {
		this.configITOName = value;
	}

	/**
	 * Retrieves the configITOName field for this instance of Component.
	 * 
	 * @return The value of the field.
	 */
	@Override
	public String getConfigITOName() {
		return this.configITOName;
	}

	/**
	 * Sets the Resources field for this instance of Component.
	 * 
	 * @param value The value to set.
	 */
	@Override
	public void setResources(List<Resource> value) {
		// Stored by reference; an empty list here still counts as set, while null fails isValid.
		this.resources = value;
	}

	/**
	 * Retrieves the Resources field for this instance of Component.
	 * 
	 * @return The value of the field.
	 */
	@Override
	public List<Resource> getResources() {
		return this.resources;
	}

	/**
	 * Adds the given Resource value to the Resources field for this
	 * instance of Component.
	 * 
	 * @param value The value to add.
	 */
	@Override
	public void addToResources(Resource value) {
		// Creating the list here is one way a new instance gets a non-null resources list, which
		// isValid requires.
		if (this.resources == null) {
			this.resources = new ArrayList<Resource>( );
		}
		this.resources.add(value);
	}

	/**
	 * Removes the given Resource value from the Resources field for this
	 * instance of Component.
	 * 
	 * @param value The value to remove.
	 */
	@Override
	public void removeFromResources(Resource value) {
		if (this.resources != null) {
			if (this.resources.contains(value)) {
				this.resources.remove(value);
			}
		}
	}

	/**
	 * Sets the DataElements field for this instance of Component.
	 * 
	 * @param value The value to set.
	 */
	@Override
	public void setBindings(List<DataElement> value) {
		// Stored by reference, not copied.
		this.bindings = value;
	}

	/**
	 * Retrieves the DataElements field for this instance of Component.
	 * 
	 * @return The value of the field.
	 */
	@Override
	public List<DataElement> getBindings() {
		return this.bindings;
	}

	/**
	 * Adds the given DataElement value to the DataElements field for this
	 * instance of Component.
	 * 
	 * @param value The value to add.
	 */
	@Override
	public void addToBindings(DataElement value) {
		// Same lazy creation; bindings stays null until the first add or set.
		if (this.bindings == null) {
			this.bindings = new ArrayList<DataElement>( );
		}
		this.bindings.add(value);
	}

	/**
	 * Removes the given DataElement value from the DataElements field for this
	 * instance of Component.
	 * 
	 * @param value The value to remove.
	 */
	@Override
	public void removeFromBindings(DataElement value) {
		if (this.bindings != null) {
			if (this.bindings.contains(value)) {
				// Matching uses DataElement equality, which compares field names only. Any binding
				// with the same non-blank field name as the value is removed, even if its other
				// fields differ. If the value's field name is blank, only that exact instance
				// matches.
				this.bindings.remove(value);
			}
		}
	}

	/**
	 * Provides the XML serialized representation of this instance.
	 * 
	 * @return The XML serialized representation of this instance.
	 */
	@Override
	public String toXml( ) {
		// Serialization is delegated wholly to ComponentSerializer, which decides which fields
		// appear.
		return ComponentSerializer.toXml(this);
	}

	/**
	 * Provides the JSON serialized representation of this instance.
	 * 
	 * @return The JSON serialized representation of this instance.
	 */
	@Override
	public String toJSON( ) {
		return ComponentSerializer.toJSON(this);
	}

	/**
	 * Constructs a new instance of Component based on XML serialized
	 * representation.
	 * 
	 * @param xml The XML serialized representation of this class instance.
	 * 
	 * @return An instance of Component based on an XML serialized
	 * representation.
	 */
	@Override
	public Component fromXml(String xml) {
		// The receiver's fields are not used; the returned Component is built from the XML alone,
		// so any instance can act as the factory.
		return ComponentSerializer.fromXml(xml);
	}

	/**
	 * Constructs a new instance of Component based on JSON serialized
	 * representation.
	 * 
	 * @param json The JSON serialized representation of this class instance.
	 * 
	 * @return An instance of Component based on JSON serialized
	 * representation.
	 */
	@Override
	public Component fromJSON(String json) {
		// As with fromXml, the result depends only on the JSON text, not on this instance.
		return ComponentSerializer.fromJSON(json);
	}

	/**
	 * Evaluates whether this object is valid or not. The validity of this
	 * object is determined by the key validity and the following conditions:
	 * 
	 * <ul>
	 * <li>componentPackage - cannot be null or empty</li>
	 * <li>resources - cannot be null</li>
	 * </ul>
	 * 
	 * @return Indicates whether this object is valid.
	 */
	@Override
	public boolean isValid( ) {
		// Starts from the key checks inherited through ComponentKeyImpl, so guid and referenceKey
		// must also be non-empty for a Component to be valid.
		boolean result = super.isValid( );

		// The check calls are evaluated before eval runs, so every check executes even after an
		// earlier one has failed.
		result = (CommonValidations.eval(result, CommonValidations.isStringNonEmpty(this.componentPackage, "componentPackage")));
		result = (CommonValidations.eval(result, CommonValidations.isObjectNotNull(this.resources, "resources")));

		return result;
	}

	/**
	 * Provides a textual representation of this object.
	 * 
	 * @return A textual representation of the fields of this object.
	 */
	@Override
	public String toString( ) {
		// The four list fields are left out; only the scalar fields and the inherited key appear.
		// Example: "Component (dateAdded=null\t...\tconfigITOName=null\t\t >> ComponentKey
		// (guid=g1\treferenceKey=r1))".
		StringBuffer sb = new StringBuffer( );

		sb.append("Component").append(" (");

		sb.append(DATE_ADDED).append("=").append(this.dateAdded);
		sb.append("\t");

		sb.append(DATE_MODIFIED).append("=").append(this.dateModified);
		sb.append("\t");

		sb.append(CREATE_USER).append("=").append(this.createUser);
		sb.append("\t");

		sb.append(UPDATE_USER).append("=").append(this.updateUser);
		sb.append("\t");

		sb.append(REVISION).append("=").append(this.revision);
		sb.append("\t");

		sb.append(COMPONENT_PACKAGE).append("=").append(this.componentPackage);
		sb.append("\t");

		sb.append(GENERATE_COMPONENT).append("=").append(this.generateComponent);
		sb.append("\t");

		sb.append(CONFIG_ITONAME).append("=").append(this.configITOName);
		sb.append("\t");

		// The tab after the last field plus the one here gives two tabs before the nested key
		// text.
		sb.append("\t >> ");
		sb.append(super.toString( ));

		sb.append(")");

		return sb.toString( );
	}

}
