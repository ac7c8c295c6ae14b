/*
 * Gathers the Elasticsearch index, type and field names for social network events as public string
 * constants, so queries and inserts share one spelling of each name; the class holds no state and
 * no behavior.
 */
package com.ixvodor.microservices.resolver.model;

public class ElasticSearchDbManager {

	/**
	 * SOCIAL_EVENT_INDEX and SOCIAL_EVENT_INDEX_INSERT hold different values, so code aimed at one
	 * index does not touch documents in the other.
	 */
	public static final String SOCIAL_EVENT_INDEX = "qnow_sna";

	public static final String SOCIAL_EVENT_INDEX_INSERT = "qnow_sna_insert";

	/**
	 * Document type names used within an index, kept apart from the index names above.
	 */
	public static final String TIME_POINT_DATA_SOCIAL_EVENT_TYPE = "time_point_data_social_events";

	public static final String SOCIAL_NETWORKS_EVENTS_TYPE = "social_network_events";

	/**
	 * Each value must match the field name in the mapping letter for letter, including Spanish
	 * names such as actores, while the constant's Java name can differ from it.
	 */
	public static final String GEO_SOCIAL_EVENT_INDEXGEO_MAPPING = "location";

	public static final String GEO_SOCIAL_EVENT_HASHTAGS_MAPPING = "hashTags";

	public static final String GEO_SOCIAL_EVENT_ACTORSTAGS_MAPPING = "actores";

	public static final String GEO_SOCIAL_EVENT_ORIGINAL_AUTHOR_MAPPING = "usuarioOriginal";

	/**
	 * GEO_SOCIAL_EVENT_MESSAGE and the _ORIG constants name different fields, normalizeMessage
	 * versus texto.
	 */
	public static final String GEO_SOCIAL_EVENT_MESSAGE = "normalizeMessage";

	public static final String GEO_SOCIAL_EVENT_MESSAGE_MAPPING_ORIG = "texto";

	/**
	 * Dotted path naming the cloud sub-field under texto, not a separate top-level field.
	 */
	public static final String GEO_SOCIAL_EVENT_MESSAGE_CLOUD_MAPPING_ORIG = "texto.cloud";

	/**
	 * Field names of a social network event document, running from identifiers and users through
	 * language, medium and category data.
	 */
	public static final String SOCIAL_NETWORK_EVENTS_ID = "id";

	public static final String SOCIAL_NETWORK_EVENTS_ID_PADRE = "idPadre";

	public static final String SOCIAL_NETWORK_EVENTS_ID_ORIGINAL = "idOriginal";

	public static final String SOCIAL_NETWORK_EVENTS_ID_USUARIO_ORIGINAL = "idUsuarioOriginal";

	public static final String SOCIAL_NETWORK_EVENTS_USUARIO_CREACION = "usuarioCreacion";

	public static final String SOCIAL_NETWORK_EVENTS_USUARIO_REPRODUCCION = "usuarioReproduccion";

	public static final String SOCIAL_NETWORK_EVENTS_ID_USUARIO_CREACION = "idUsuarioCreacion";

	public static final String SOCIAL_NETWORK_EVENTS_MENCIONES = "menciones";

	public static final String SOCIAL_NETWORK_EVENTS_ID_USUARIO_REPRODUCCION = "idUsuarioReproduccion";

	/**
	 * Despite ID in the constant name, the value is plain followersCount with no id part.
	 */
	public static final String SOCIAL_NETWORK_EVENTS_ID_FOLLOWERS_COUNT = "followersCount";

	public static final String SOCIAL_NETWORK_EVENTS_TOKEN_ID = "tokenId";

	public static final String SOCIAL_NETWORK_EVENTS_SERIE_ID = "seriesId";

	public static final String SOCIAL_NETWORK_EVENTS_SUBSERIE_ID = "subSeriesId";

	public static final String SOCIAL_NETWORK_EVENTS_LANGUAGE = "language";

	public static final String SOCIAL_NETWORK_EVENTS_CONNOTATION = "connotacion";

	public static final String SOCIAL_NETWORK_EVENTS_MEDIUM_ID = "medioId";

	public static final String SOCIAL_NETWORK_EVENTS_MEDIUM_TYPE = "tipoDeMedio";

	public static final String SOCIAL_NETWORK_EVENTS_ES_REPRODUCCION = "esReproduccion";

	public static final String SOCIAL_NETWORK_EVENTS_ES_SECUNDARIO = "esSecundario";

	public static final String SOCIAL_NETWORK_EVENTS_LOCATION_METHOD = "locationMethod";

	public static final String SOCIAL_NETWORK_EVENTS_CATEGORIAS = "categorias";

	public static final String SOCIAL_NETWORK_EVENTS_CONJUNTOS = "conjuntos";

	/**
	 * Location field names from continent through adm1 to adm4, city and neighborhood; the
	 * constant is spelled NEIGHTBORHOOD but its value is neighborhood.
	 */
	public static final String SOCIAL_NETWORK_EVENTS_CONTINENT = "continent";

	public static final String SOCIAL_NETWORK_EVENTS_COUNTRY = "country";

	public static final String SOCIAL_NETWORK_EVENTS_ADM1 = "adm1";

	public static final String SOCIAL_NETWORK_EVENTS_ADM2 = "adm2";

	public static final String SOCIAL_NETWORK_EVENTS_ADM3 = "adm3";

	public static final String SOCIAL_NETWORK_EVENTS_ADM4 = "adm4";

	public static final String SOCIAL_NETWORK_EVENTS_CITY = "city";

	public static final String SOCIAL_NETWORK_EVENTS_NEIGHTBORHOOD = "neighborhood";

	/**
	 * Dotted path to the wordCloud sub-field of hotTopics.
	 */
	public static final String SOCIAL_NETWORK_EVENTS_HOT_TOPICS = "hotTopics.wordCloud";

	public static final String SOCIAL_NETWORK_EVENTS_TIMESTAMP = "timestamp";

}
