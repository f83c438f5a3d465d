package com.renrevia.util.i18n;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.util.IQEnum;

import gnu.trove.TIntObjectHashMap;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Enumerated type for all supported languages
 * <p>
 */
@CodeRevision("$Id: Language.java 42648 2012-06-18 15:50:10Z dev1@vendor.example $")
public abstract class Language extends IQEnum
{
  private static final String LANGS = "languages";
  private static final String NAME = "name";
  private static final String ALIAS = "alias";
  private static final String LCID = "lcid";
  private static final String LEXICON = "sp-lexicon";
  private static final String ENABLED = "enabled";

  /**
   * English - U.S.
   */
  public static final Language EN_US()
  {
    // Looked up by name on each call, so the result depends on what add has registered under
    // "en-US".
    return decode("en-US");
  }


  /**
   * English (United Kingdom)
   */
  public static final Language EN_GB()
  {
    return decode("en-GB");
  }

  /**
   * German - Germany
   */
  public static final Language DE_DE()
  {
    return decode("de-DE");
  }


  /**
   * French - France
   */
  public static final Language FR_FR()
  {
    return decode("fr-FR");
  }

  /**
   * Spanish - Spain
   */
  public static final Language ES_ES()
  {
    return decode("es-ES");
  }


  /**
   * Japanese
   */
  public static final Language JA_JP()
  {
    return decode("ja-JP");
  }


  /**
   * Italian
   */
  public static final Language IT_IT()
  {
    return decode("it-IT");
  }


  /**
   * Chinese
   */
  public static final Language ZH_CN()
  {
    return decode("zh-CN");
  }


  /**
   * Chinese - Taiwan
   */
  public static final Language ZH_TW()
  {
    return decode("zh-TW");
  }


  /**
   * Korean
   */
  public static final Language KO_KR()
  {
    return decode("ko-KR");
  }


  /**
   * Thai
   */
  public static final Language TH_TH()
  {
    return decode("th-TH");
  }
  
  /**
   * Portuguese - Brazil
   */
  public static final Language PT_BR()
  {
    return decode("pt-BR");
  }
  
  /**
   * Polish
   */
  public static final Language PL_PL()
  {
    return decode("pl-PL");
  }
  
  /**
   * Swedish
   */
  public static final Language SV_SE()
  {
    return decode("sv-SE");
  }

  
  /**
   * Russian
   */
  public static final Language RU_RU()
  {
    return decode("ru-RU");
  }

  /**
   * Czech
   */
  public static final Language CS_CZ()
  {
    return decode("cs-CZ");
  }
  
  /**
   * Dutch
   */
  public static final Language NL_NL()
  {
    return decode("nl-NL");
  }
  
  /**
   * Ukrainian
   */
  public static final Language UK_UA()
  {
    return decode("uk-UA");
  }

  /**
   * Filled lazily by getLanguage and getLocale from the name.
   */
  private String language = null;

  private String locale = null;

  private String localeDocAttribute = null;
  private String languageDocAttribute = null;

  /**
   * Default for languages added without a lexicon value; equals the 30840 that the shorter add
   * overloads pass.
   */
  private int lexiconLanguage = 0x7878;

  private int lcid = -1; // LCID, -1 if not applicable

  private String facetName;
  
  private boolean enabled;

  
  static
  {
    new String("$Id: Language.java 42648 2012-06-18 15:50:10Z dev1@vendor.example $");
  }

  /**
   * 30840 equals the field default 0x7878.
   */
  public static Language add(String name, String[] aliases, int lcid)
  {
    return add(name, aliases, lcid, 30840);
  }

	/**
	 * Registers a language and derives its aliases, document attributes and facet name. aliases
	 * may be null. Every given alias with '-' at index 2 is also added in '_' form, while the name
	 * itself gets only its '_' form. Example: add("en-US", {"English"}, n) gives aliases ["en_US",
	 * "English"], "LANGUAGE:en" and "LOCALE:en-US".
	 */
	public static Language add(String name, String[] aliases, int lcid,
			int lexiconLanguage) {

		ArrayList<String> tmp = new ArrayList<String>();
		if (name.length() > 2 && name.charAt(2) == '-') {
			StringBuffer buf = new StringBuffer(name);
			buf.setCharAt(2, '_');
			String alias = buf.toString();
			tmp.add(alias);
		}

		if (aliases != null) {
			for (int i = 0; i < aliases.length; i++) {
				String alias = aliases[i];
				tmp.add(alias);
				if (alias.length() > 2 && alias.charAt(2) == '-') {
					StringBuffer buf = new StringBuffer(alias);
					buf.setCharAt(2, '_');
					alias = buf.toString();
					tmp.add(alias);
				}
			}
		}
		aliases = tmp.toArray(new String[0]);

		Language rc = (Language) add(Language.class, name, aliases);
		rc.lexiconLanguage = lexiconLanguage;
		rc.lcid = lcid;

		String tmpName = name;
		int idx = tmpName.indexOf('-');
		if (idx > 0)
			tmpName = tmpName.substring(0, idx);
		rc.languageDocAttribute = "LANGUAGE:" + tmpName;
		rc.localeDocAttribute = "LOCALE:" + name;

		// getLanguage caches "en" here. If "en" decodes to this same instance, the facet is
		// "LANGUAGE.en"; otherwise it is the dotted full name, "LANGUAGE.en.US".
		Language tmpLang = Language.decode(rc.getLanguage());
		if (tmpLang != null && rc.equals(tmpLang))
			rc.facetName = "LANGUAGE." + rc.getLanguage();
		else
			rc.facetName = "LANGUAGE." + name.replace('-', '.');

		// Only positive LCIDs are indexed. A repeated LCID replaces the earlier entry, so
		// decodeByLCID returns the last language added with it.
		if (lcid > 0)
			lcid2LanguageMap.put(lcid, rc);

		return rc;

	}

  
  public static Language add(String name, String alias, int lcid)
  {
    return add( name, alias, lcid, 30840);
  }

  
  public static Language add(String name, String alias, int lcid, int lexiconLanguage)
  {
    return add( name, new String[] { alias }, lcid, lexiconLanguage);
  }

  
  public static Language decode( int id )
  {
	  // -1 and -2 are the ids LANG_AUTO and LANG_BINARY return. They are resolved here, before the
	  // registry lookup.
	  if (id == -2)
		  return LANG_BINARY;
	  if (id == -1)
		  return LANG_AUTO;
    return (Language)decode( Language.class, id );
  }

  
  public static Language decode( String id )
  {
    // Exact, case-sensitive match; null falls through to the registry lookup.
    if ( id != null && id.equals("BINARY") ) return LANG_BINARY;
    if ( id != null && id.equals("auto") ) return LANG_AUTO;
    return (Language)decode( Language.class, id );
  }
  
  
  private static TIntObjectHashMap lcid2LanguageMap = new TIntObjectHashMap(); 

  
  public static Language decodeByLCID( int lcid )
  {
      // Returns null for an LCID never added with a positive value, including -1.
      return (Language)lcid2LanguageMap.get( lcid );
  }

  
  /**
   * Returns all language instances.
   * <p>
   * @return The instances.
   */
  public static List<Language> getInstances()
  {
    return getInstances( Language.class );
  }

  /**
   * Outputs all language instances
   *
   */
  public static void list()
  {
    list( Language.class );
  }
  
  public boolean shouldDetect()
  {
    return false;
  }
  
  public String formatLocaleDocumentAttribute()
  {
    return localeDocAttribute;
  }
  
  public String getLanguageDocumentAttributeLabel()
  {
    return languageDocAttribute;
  }

  /**
   * Returns the language portion
   */
  public synchronized String getLanguage()
  {
    // Cached under this instance's lock. "en-US" gives "en". A name with no '-', or one starting
    // with '-', is kept whole.
    if ( language == null )
    {
      // get the name
      String tmp = this.getName();
      
      // if it has a separator
      int idx = tmp.indexOf('-');
      if ( idx > 0 ) tmp = tmp.substring( 0, idx );
      
      // bind to local
      this.language = tmp;
    }
    
    return language;
  }


  public synchronized String getLocale()
  {
    // "en-US" gives "US". A name without '-' is kept whole, so "auto" gives "auto".
    if ( locale == null )
    {
      // get the name
      String tmp = this.getName();

      // if it has a separator
      int idx = tmp.indexOf('-');
      if ( idx > 0 ) tmp = tmp.substring(idx+1);

      // bind to local
      this.locale = tmp;
    }

    return locale;
  }


  public int getLexiconLanguage()
  {
    return this.lexiconLanguage;
  }

  /**
   * LCID of this language (if applicable)
   * 
   * @return LCID, if applicable. -1 otherwise.
   */
  public int getLCID()
  {
    return this.lcid;
  }

  /**
   * Get the Facet Name for this Language
   * 
   * @return Facet name
   */
  public String getFacetName()
  {
    return this.facetName;
  }

  public String getDescription()
  {
    return getLabel();
  }

  public String getLabel()
  {
    // use the last alias longer than two characters that is not of the form xx_XX, else the name
    String rc = getName();
    // Example: aliases ["en_US", "English"] give "English"; two-character aliases and "en_..."
    // forms are skipped.
    if (aliases != null)
    {
      for (int i = aliases.length - 1; i >= 0; i--)
      {
        if (aliases[i].length() > 2 && !(aliases[i].startsWith(getLanguage()) && aliases[i].charAt(2) == '_')) 
          { rc = aliases[i]; break; }
      }
    }
    return rc;
  }
  
  public boolean isEnabled(){
    return enabled;
  }
  
  // -----------------------------------------------------------------------------------------------------
  // Serialization: only the id is written; reading resolves the registered language for that id
  // and copies its state.
  // -----------------------------------------------------------------------------------------------------
  private void writeObject(ObjectOutputStream s) throws IOException
  {
    // Only the id goes on the stream; reading it back requires the same id to be registered on the
    // reading side.
    s.writeInt( getId() );
  }

  
  private void readObject(ObjectInputStream s) throws IOException
  {
    // just get the id
    this.id = s.readInt();
    
    // decode the id on the other side, reflecting a single instance of the language
    Language l = Language.decode( this.id );
    
    this.name = l.name;
    this.aliases = l.aliases;
    this.localeDocAttribute = l.localeDocAttribute;
    this.languageDocAttribute = l.languageDocAttribute;
    this.lexiconLanguage = l.lexiconLanguage;
    this.lcid = l.lcid;
    this.facetName = l.facetName;
  }
  
  @Override
  public String toString()
  {
    return this.getLabel();
  }

  public String getResourceBundlePrefix()
  {
    String rc = getName();

    // Only the first '-' is replaced, and only when it is at index 2: "en-US" gives "en_US", and
    // "BINARY" is unchanged.
    if ((rc.length() > 2) && (rc.charAt(2) == '-'))
    {
      rc = rc.replaceFirst("-", "_");
    }
    return rc;
  }
  
  /**
   * Special language marker for automatic language detection. Not meant to represent any
   * "real" language.
   */
  public static Language LANG_AUTO = new Language()
  {
    // Neither marker goes through add, so each has no aliases, doc attributes, facet name or LCID
    // entry. decode finds them only through its explicit "auto"/-1 and "BINARY"/-2 checks.
    public String getName()
    {
      return "auto";
    }

    public int getId()
    {
      return -1;
    }

    public boolean shouldDetect()
    {
      // The only language shown here whose shouldDetect returns true.
      return true;
    }

    public String toString()
    {
      return "Automatic";
    }
  };

  /**
   * Special language marker for binary operations. Not meant to represent any
   * "real" language.
   */
  public static Language LANG_BINARY = new Language()
  {
    public String getName()
    {
      return "BINARY";
    }

    public int getId()
    {
      return -2;
    }

    public String toString()
    {
      return "Binary";
    }
  };

}
