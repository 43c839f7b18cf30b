package app.cooperate

import com.bradalix.pixel.business.discover.cooperate.CooperateDetailsFragment

/**
 * The cooperate screen waiting for the online config: its rewards are redrawn once it arrives.
 */
class ConfigCallback(val holder: CooperateDetailsFragment)
