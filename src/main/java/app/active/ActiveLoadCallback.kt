package app.active

import com.bradalix.pixel.business.discover.active.ActiveDetailsFragment

/**
 * Where a loaded collection event goes: the detail fragment that asked for it, and its id.
 */
class ActiveLoadCallback(val fragment: ActiveDetailsFragment, val id: String)
