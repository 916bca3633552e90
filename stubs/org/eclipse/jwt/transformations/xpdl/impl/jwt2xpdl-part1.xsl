<?xml version="1.0"?>
<!-- Stand-in for the host: its generic first step, from a workflow model to XPDL 1.0. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform"
	xmlns:xsi="http://www.w3.org/2001/XMLSchema-instance" xmlns="http://www.wfmc.org/2002/XPDL1.0"
	exclude-result-prefixes="xsi">
<xsl:template match="/*">
<Package Id="{@name}" Name="{@name}">
<PackageHeader><XPDLVersion>1.0</XPDLVersion><Vendor>JWT</Vendor></PackageHeader>
<Applications><xsl:for-each select="//*[@javaClass]">
	<Application Id="{@name}"><ExternalReference location="{@javaClass}"/></Application>
</xsl:for-each></Applications>
<WorkflowProcesses><xsl:for-each select="*[@xsi:type='jwt:Activity']"><WorkflowProcess Id="{@name}">
	<Activities><xsl:for-each select="nodes"><Activity Id="{@name}"><xsl:choose>
		<xsl:when test="@executedBy"><Implementation><Tool Id="{@executedBy}"/></Implementation></xsl:when>
		<xsl:when test="@xsi:type='jwt:Action'"><Implementation><No/></Implementation></xsl:when>
		<xsl:otherwise><Route/></xsl:otherwise>
	</xsl:choose></Activity></xsl:for-each></Activities>
	<Transitions><xsl:for-each select="edges"><Transition From="{@source}" To="{@target}"/></xsl:for-each></Transitions>
</WorkflowProcess></xsl:for-each></WorkflowProcesses>
</Package>
</xsl:template>
</xsl:stylesheet>
