package com.renrevia.infraconfig.services;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infraconfig.ito.ConfigRelease;

import java.util.List;
import java.util.Map;

/**
 * This interface defines the config release service.
 * 
 * 
 */
@CodeRevision("$Id: $")
public interface ConfigReleaseService {

  /**
   * Interface fields are implicitly public, static and final, so this name is a compile-time
   * constant that every implementation shares and cannot change.
   */
  static final String SERVICE_NAME = "ConfigReleaseService";

  /**
   * Create a new config release.
   * 
   * @param revisionNumbersByStore - a map of repository ids and their revisions
   * @return The release id
   * @throws ConfigReleaseServiceException
   */
  public int createRelease(Map<String, Integer> revisionNumbersByStore) throws ConfigReleaseServiceException;

  /**
   * Create a new config release.
   * 
   * @param refKeys - the ref keys to release
   * @return The release id
   * @throws ConfigReleaseServiceException
   */
  public int releaseWorkspace(List<String> refKeys) throws ConfigReleaseServiceException;

  /**
   * Get the list revisions for a particular version control system.
   * 
   * @param className
   * @param workspaceUID
   * @return
   * @throws ConfigReleaseServiceException
   */
  public List<Integer> getRevisionNumbersForStore(String className, String workspaceUID) throws ConfigReleaseServiceException;

  /**
   * Get a release for a given revision.
   * 
   * @param revisionNumber
   * @return
   * @throws ConfigReleaseServiceException
   */
  public ConfigRelease getReleaseForRevision(int revisionNumber) throws ConfigReleaseServiceException;

  /**
   * Gets the latest / "current" configuration release.
   * 
   * @return
   * @throws ConfigReleaseServiceException
   */
  public ConfigRelease getLatestRelease() throws ConfigReleaseServiceException;
}
