<?xml version="1.0"?>
<!-- Second step of the export: the generic XPDL 1.0 made deployable on Bonita 4, each tool becoming a hook. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform"
	xmlns:x="http://www.wfmc.org/2002/XPDL1.0" xmlns="http://www.wfmc.org/2002/XPDL1.0" exclude-result-prefixes="x">
<xsl:key name="application" match="x:Application" use="@Id"/>
<xsl:template match="@*|node()">
	<xsl:copy><xsl:apply-templates select="@*|node()"/></xsl:copy>
</xsl:template>
<xsl:template match="x:Activity[x:Implementation/x:Tool]">
	<xsl:copy>
		<xsl:copy-of select="@*"/>
		<Implementation><No/></Implementation>
		<StartMode><Automatic/></StartMode>
		<ExtendedAttributes><ExtendedAttribute Name="hook"
			Value="{key('application', x:Implementation/x:Tool/@Id)/x:ExternalReference/@location}">
			<HookEventName>automatic:onEnter</HookEventName>
		</ExtendedAttribute></ExtendedAttributes>
	</xsl:copy>
</xsl:template>
</xsl:stylesheet>
