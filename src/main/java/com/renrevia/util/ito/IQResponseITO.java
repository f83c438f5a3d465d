package com.renrevia.util.ito;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.search.IQFieldList;
import com.renrevia.util.ewr.ErrorWarningResponse;

/**
 * T is the type of the carried result. IQSerializable is parameterised with this response type, so
 * fromXml and fromJSON return an IQResponseITO<T>.
 */
@CodeRevision(value="$Id: IQResponseITO.java 42648 2012-06-18 15:50:10Z builder@vendor.example $")
public interface IQResponseITO<T> extends InterfaceObject, IQSerializable<IQResponseITO<T>>
{
   /**
    * Return the result for the Response send back
    * @return the result for the Response send back
    */
   public T getObjectResult();

   /**
    * Set the result for the Response
    * @param d result for the Response
    */
   public void setObjectResult(T d);

   /**
    * Set the field list for the Response
    * @param fieldList field list for the Response
    */
   public void setFieldList(IQFieldList fieldList);

   /**
    * Get the field list for the Response
    * @return fieldList field list for the Response
    */
   public IQFieldList getFieldList();

   /**
    * Returns whether the response is valid or not
    * @return true if the response is valid, false otherwise
    */
   public boolean isValid();

   /**
    * Set the <code>ErrorWarningResponse</code> object used to handle both errors and warning.
    * @param ewr errors and warnings
    */
   public void setEWR(ErrorWarningResponse ewr);

   /**
    * Get the <code>ErrorWarningResponse</code> object used to get both errors and warning.
    * @return ewr errors and warnings
    */
   public ErrorWarningResponse getEWR();

   @Override
   public String toXml();

   @Override
   public String toJSON();

   /**
    * The result is typed as a response of the same T; whether it is a separate object is up to
    * each implementation.
    */
   public IQResponseITO<T> fromXml(String xml);

   public IQResponseITO<T> fromJSON(String json);
}
