/*
 * Hands out the one shared gateway by delegating to GatewayImpl.getInstance.
 */
package com.renrevia.infra.gateway;

import java.util.List;

public class GatewayFactory {
  public static Gateway getInstance(List<QueueConfig> queueConfig) {
    return GatewayImpl.getInstance(queueConfig);
  }
}
