/*
 * Checks %NAME% substitution by running six test strings through subEnvVars with a two-entry map
 * and printing each input next to its result.
 */
package com.renrevia.infra;

import java.util.HashMap;
import java.util.Map;

/**
 * test the sub-environment method
 * just goes through a few test cases for now
 */
public class TestSubEnv
{
  private static String subEnvVars(String string, Map<String, String> envMap)
  {
    // A null string, or one without %, is returned unchanged and needs no map.
    if (string != null && string.indexOf('%') >= 0)
    {
      if (envMap == null)
      {
        throw new RenreviaRuntimeException("Null environment variable map for string \"" + string + "\"");
      }
      // The limit -1 keeps empty leading and trailing tokens, so "%HOST%%DIR%" splits into "",
      // "HOST", "", "DIR", "".
      String[] tokenList = string.split("%", -1);
      int numTokens = tokenList.length;
      // An even token count means an odd number of % signs, which leaves one unpaired.
      if ((numTokens & 0x01) == 0)
      {
        throw new RenreviaRuntimeException("Not enough or too many instances of % in string variable: \""
                + string + "\"");
      }
      StringBuilder sb = new StringBuilder();
      for (int i = 0; i < numTokens; ++i)
      {
        // Odd-indexed tokens are variable names. Example: "A%HOST%B%DIR%C" gives
        // "AfrogB/usr/sbin/logC".
        if ((i & 0x01) == 1)
        {
          String substitution = envMap.get(tokenList[i]);
          if (substitution == null)
          {
            throw new RenreviaRuntimeException("No environment substitution string available for %"
                    + tokenList[i] + "% in string: \"" + string + "\"");
          }
          tokenList[i] = substitution;
        }
        sb.append(tokenList[i]);
      }
      return sb.toString();
    }
    else
    {
      return string;
    }
  }

  public static void main(String... args)
  {
    Map<String, String> envMap = new HashMap<String, String>();
    envMap.put("HOST", "frog");
    envMap.put("DIR", "/usr/sbin/log");
    String[] tests = { "%HOST%%DIR%", "A%HOST%%DIR%", "%HOST%B%DIR%", "%HOST%%DIR%C", "A%HOST%B%DIR%C",
            "%HOST%%DIR%%HOST%%DIR%" };

    for (int i = 0; i < tests.length; ++i)
    {
      System.out.println("before: " + tests[i] + " after: " + subEnvVars(tests[i], envMap));
    }
  }
}
