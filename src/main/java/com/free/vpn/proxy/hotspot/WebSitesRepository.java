/*
 * Website list store that exposes the list as a Flow, with add, edit and delete as suspend
 * functions taking a trailing Continuation.
 */
package com.free.vpn.proxy.hotspot;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface WebSitesRepository {
  Flow getWebSites();

  Object addNewSite(String websiteToAdd, Continuation continuation);

  Object editSite(String websiteToEdit, String newSite, Continuation continuation);

  Object deleteSite(String websiteToDelete, Continuation continuation);

}
