/*
 * Ordered list of ConditionLine entries that act as alternatives: toString joins them with or, and
 * toLispString wraps two or more of them in a single (or ...) form.
 */
package com.renrevia.dictionary.rules.bizrules;

import java.util.ArrayList;
import java.util.List;

public class ConditionList extends ArrayList {
	public ConditionList() {
	}

	public ConditionList(List lines) {
		super(lines);
	}

	public void setLines(List lines) {
		clear();
		addAll(lines);
	}

	public String toString() {
		StringBuffer sb = new StringBuffer();
		boolean first = true;
		for (int i = 0; i < size(); i++) {
			if (!first) {
				sb.append(" or ");
			} else {
				first = false;
			}

			ConditionLine line = (ConditionLine) get(i);
			String str = line.toString();
			sb.append(str);
		}
		return sb.toString();
	}

	public String toLispString() {
		StringBuffer sb = new StringBuffer();
		int lineCount = size();
		// A single line is written bare and an empty list gives an empty string; the line forms
		// are concatenated without spaces, as in (or (= a 1)(= b 2)).
		if (lineCount > 1) {
			sb.append("(or ");
		}
		for (int i = 0; i < lineCount; i++) {
			ConditionLine line = (ConditionLine) get(i);
			sb.append(line.toLispString());
		}
		if (lineCount > 1) {
			sb.append(")");
		}
		return sb.toString();
	}
}
