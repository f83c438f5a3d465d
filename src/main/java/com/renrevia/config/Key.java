package com.renrevia.config;

import com.renrevia.infra.annotation.CodeRevision;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.StringTokenizer;

/**
 * The Key class.
 * 
 */
@CodeRevision("$Id: Key.java 42648 2012-06-18 15:50:10Z dev.user@corp.example $")
public class Key implements Serializable {
	private final static long serialVersionUID = 8100L;
	/**
	 * There is one path entry per component. A null entry marks a bracketed slot whose value is
	 * the next element of args, taken in order.
	 */
	private List<String>  path = new ArrayList<String>(); // entries that are null are parameterized
	private List<Object>  args = new ArrayList<Object>();
	
	/**
	 * Construct an anonymous key from the argument key after parsing it.<br>
	 * 
	 * Parsing rules are:<br>
	 * 
	 * A. components of the key are separated by periods. <br>
	 * <br>
	 * B. values enclosed in square brackets are parameterized (eg. foo[bar].coot).<br>
	 * 
	 * @param key String
	 */
	public Key(String key) {
		// Delimiters come back as tokens so names, periods and brackets can be told apart.
		// Example: "a[x].b" gives path [a, null, b] and args [x].
		StringTokenizer st = new StringTokenizer(key, ".[]", true);
		while (st.hasMoreTokens()) {
			String token = st.nextToken();
			if (token.equals(".")) {
				continue;
			} else if (token.equals("[")) {
				path.add(null);
				StringBuffer sb = new StringBuffer();
				while (true) {
					// A "[" with no closing "]" makes nextToken throw NoSuchElementException.
					token = st.nextToken();
					if (token.equals("]")) {
						// Empty brackets "[]" add a null path entry but no argument, leaving the
						// slot for a later selector.
						if (sb.length() != 0) {
							args.add(sb.toString());
						}
						break;
					} else {
						// Tokens inside brackets are joined as they stand, delimiters included, so
						// "a[x.y]" yields the single argument "x.y".
						sb.append(token);
					}
				}
			} else {
				path.add(token);
			}
		}
	}
	
	/**
	 * Create a key by appending the path and arguments of <code>subkey</code> to those of <code>parent</code>.
	 * 
	 * @param parent {@link Key}
	 * @param subkey {@link Key}
	 * 
	 */
	public Key(Key parent, Key subkey) {
		// Both lists are concatenated in the same order, so null path entries still line up with
		// args by position.
		path.addAll(parent.path);
		path.addAll(subkey.path);
		args.addAll(parent.args);
		args.addAll(subkey.args);
	}

	/**
	 * Creates a Key object from template and given selector.<br>
	 * 
	 * @param template String
	 * @param selector String
	 * 
	 */
	public Key(String template, String selector) {
		this(new Key(template), selector);
	}


	/**
	 * Create a key from other <code>Key</code> object {@link Key#Key(String, String)}
	 * 
	 * @param template {@link Key}
	 * @param selector String
	 * 
	 */
	public Key(Key template, String selector) {
		// The path list is shared with template; only args is new. The selector is appended last
		// and so fills the first slot that has no argument. Example: Key("a[]", "x") prints
		// "a[x]".
		path = template.path;
		args.addAll(template.args);
		args.add(selector);
	}

	/**
	 * Create a key from other <code>Key</code> object {@link Key#Key(String, String)}
	 * 
	 * @param template {@link Key}
	 * @param selectors Object[]
	 * 
	 */
	public Key(Key template, Object[] selectors) {
		path = template.path;
		args.addAll(template.args);
		for (int i = 0; i < selectors.length; i++) {
			args.add(selectors[i]);
		}
	}


	public ListIterator<String>  pathIterator() {
		return path.listIterator();
	}

	public ListIterator<Object>  argsIterator() {
		return args.listIterator();
	}   
	
	/**
	 * Convert the Key to String.
	 * 
	 * If a Key were "instance.preferences.ui[default]", it would return
	 * the value "instance.preferences.ui[default]".
	 * 
	 * @return the string form of the key.
	 */
	public String getPath() {

		// A null entry prints as "[arg]" right after the preceding name, with no period. A slot
		// without an argument prints "[]".
		StringBuffer    sb = new StringBuffer();
		Iterator<Object>      argsIterator = args.iterator();
		
		for (String entry : path) {

			if (entry == null) {
				sb.append("[");
				if (argsIterator.hasNext()) {
					sb.append(argsIterator.next());
				}
				sb.append("]");
			}
			else {
				if (sb.length() != 0) {
					sb.append(".");
				}
				sb.append(entry);
			}

		}

		return(sb.toString());
	}

	/**
	 * Override method {@link Object#toString()}
	 * 
	 * @return a string representation of this key.
	 */
	@Override
	public String toString() {
		return getPath();
	}
	
	
	
	
	
	/**
	 * @param path List<String>
	 * @param args List<Object>
	 */
	private Key(List<String> path, List<Object> args) {
		this.path = path;
		this.args = args;
	}

	
	/**
	 * Generate a sub key at given level. <br>
	 * <br>
	 * 
	 * For example:<br>
	 * If original key path is <b>a[default].b[0].c</b> then:<br>
	 * <br>
	 * k.subkey(0).getPath()   == <b>a[default].b[0].c</b><br>
	 * k.subkey(-1).getPath()  == <b>a[default].b[0]</b><br>
	 * k.subkey(-2).getPath()  == <b>a[default].b</b><br>
	 * k.subkey(-3).getPath()  == <b>a[default]</b><br>
	 * k.subkey(-4).getPath()  == <b>a</b><br>
	 * 
	 * @param level int
	 * 
	 * @return Key {@link Key}
	 */
	public Key subKey(int level) {
        
        // A level of zero or below counts back from the end; a positive level keeps that many
        // leading entries. Example: a[default].b[0].c has 5 entries, so level -2 keeps 3, giving
        // "a[default].b". Below -size nothing is kept.
        int limit = (level <= 0) ? path.size() + level : level;
        
        ArrayList<Object> newArgs = new ArrayList<Object>();
        ArrayList<String> newPath = new ArrayList<String>();
        
        Iterator<String> itPath = path.iterator();
        Iterator<Object> itArgs = args.iterator();
        
        while (itPath.hasNext() && limit > 0) {
            String val = itPath.next();
            
            // empty brackets leave a parameterized entry without an argument
            if (val == null && itArgs.hasNext()) {
                newArgs.add(itArgs.next());
            } 
            
            newPath.add(val);
            
            limit --;
        }
        
        // The result gets fresh lists and shares none with this key.
        return new Key(newPath, newArgs);
    }
	
	/**
	 * Only for internal testing and development. 
	 * Unit test for the method {@link #subKey(int)}
	 */
	private static void testSubKey() {
	    Key k = new Key("instance[default].applications[0].application");
	    
	    System.out.println("k = <" + k + ">");
	    
	    Key s0 = k.subKey(0);
        System.out.println("s0 = <" + s0 + ">");
	    
	    Key s1 = k.subKey(-1);
	    System.out.println("s1 = <" + s1 + ">");
	    
	    Key s2 = k.subKey(-2);
	    System.out.println("s2 = <" + s2 + ">");
	    
	    Key s3 = k.subKey(-3);
	    System.out.println("s3 = <" + s3 + ">");
	    
	    Key s4 = k.subKey(-4);
	    System.out.println("s4 = <" + s4 + ">");
	}
	
	/**
	 * 
	 * @return
	 * 		<code>true</code> if this <code>Key</code> is a top-level key, <code>false</code> otherwise
	 */
	public boolean isTopLevel() {
	    // Bracketed slots count as entries, so "a[x]" has two entries and is not top level.
	    return path.size() == 1;
	}
	
	
	/**
	 * Only for internal testing and development. 
	 * Unit test for the method {@link #isTopLevel()}
	 * 
	 * @param argKeys
	 */
	private static void testIsTopLevel(String[] argKeys) {
	    for (int i=0; i<argKeys.length; i++) {
            Key k = new Key(argKeys[i]);
            System.out.println(argKeys[i] + ".topLevel( )=" + k.isTopLevel() );
        }
	}
	
	
	
}
