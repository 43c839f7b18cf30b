package app.pixel.create

import com.bradalix.pixel.business.create.imp.ImportFragment

/** Lets the difficulty picker tell the import screen which difficulty is centred. */
class ImportLayoutCallback(val fragment: ImportFragment)
