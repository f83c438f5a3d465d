package com.renrevia.dictionary.rules.bizrules;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Date;

/*****************************************************************************
 * Class TimeValue implements ComparableValue as a time of day.
 *****************************************************************************/

public class TimeValue extends DateValue {
    private static final long serialVersionUID = 8100L;

    public String getType() {
        return "TIME_VALUE";
    }

    //------------------------------------------------------------

    public TimeValue() {
        super();
    }

    public String getPrefix() {
        return "time";
    }

    /**
     * @param   value the value to use to create this TimeValue.
     */
    public TimeValue(String value) {
        super(value);
    }


    /**
     * @return   the current date and time.
     */
    public Object getDefaultValue() {
        // The default is the current moment, so it differs on every call.
        return new Date();
    }

    public Format getFormat() {
        // This uses a 12-hour clock with an AM/PM marker, so 14:05 formats as "2:05PM". The date
        // part is not shown.
        return new SimpleDateFormat("h:mma");
    }

    public String toString() {
        // _value must be a Date, because it is cast here.
        return getFormat().format((Date) _value);
    }

}
