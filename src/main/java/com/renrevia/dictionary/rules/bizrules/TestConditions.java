/*
 * Exercises the round trip by hand. It builds two ConditionLists of "contains" lines on the
 * variable VAR1, renders them with RulesUtil.getBCString, and parses the string into a Condition.
 * It then registers VAR1 as a string preference with a session value and evaluates the Condition
 * against two values. Last, it turns the same string back into ConditionLists and prints them.
 */
package com.renrevia.dictionary.rules.bizrules;

import com.renrevia.infra.ArchExecution;
import com.renrevia.infra.session.Session;
import com.renrevia.infra.session.SessionAccess;
import com.renrevia.preference.Preference;
import com.renrevia.preference.PreferenceServiceHelper;
import com.renrevia.preference.PreferenceValue;

import java.util.ArrayList;
import java.util.List;

public class TestConditions {

    public static void main(String[] args) throws Exception {

        ArchExecution.assureContext();

        // All four lines share this one Criterion, so every test is on VAR1.
        Criterion cr = new Criterion("VAR1", new StringValue());
        Operator op = new Operator("contains", "contains");
        ConditionLine cl = new ConditionLine(cr, op, "doe");
        ConditionLine cl2 = new ConditionLine(cr, op, "jane");
        ConditionLine cl3 = new ConditionLine(cr, op, "is");
        ConditionLine cl4 = new ConditionLine(cr, op, "CTO");
        ConditionList list = new ConditionList();
        list.add(cl);
        list.add(cl3);
        ConditionList list2 = new ConditionList();
        list2.add(cl2);
        list2.add(cl4);
        System.err.println("Condition =" + list.toString());

        List<ConditionList> clist = new ArrayList();
        clist.add(list);
        clist.add(list2);

        System.err.println("Final condition =" + RulesUtil.getBCString(clist));

        Condition cond = Parser.parse(RulesUtil.getBCString(clist));

        // The session must exist before SessionAccess.get, and the preference value and preference
        // must both be in place before evaluate reads VAR1.
        SessionAccess.assure();

        Session session = SessionAccess.get();

        Preference preference = new Preference("VAR1", null);
        preference.setLabel("VAR1");
        preference.setDataTypeClass("string");
        preference.setPurpose("BusinessCondition");
        PreferenceValue pv = new PreferenceValue(preference, "jane doe is CTO");

        session.setValue("pref:/VAR1", pv);
        PreferenceServiceHelper.preferences().addPreference(preference);
        // "jane doe is CTO" contains all four terms, and StringValue's contains ignores case, so
        // "CTO" matches "cto".
        boolean result = cond.evaluate();
        System.err.println("RESULT=" + result);

        // "jane CTO" has neither "doe" nor "is", so no line of the first list can match it.
        pv = new PreferenceValue(preference, "jane CTO");
        session.setValue("pref:/VAR1", pv);
        result = cond.evaluate();
        System.err.println("RESULT=" + result);

        String str = RulesUtil.getBCString(clist);
        List<ConditionList> rlist = RulesUtil.getBCForLispString(str);
        System.err.println(rlist);
    }
}
