/*
 * Serves as a fixed lookup table of line names and, for each line, an ordered array of station
 * names, all held in public static final arrays. stationsFor turns a line name into the matching
 * array through an exact string switch, and compactName strips spaces, ampersands and hyphens from
 * a name. The arrays hold only names: nothing records which entries are neighbouring stops.
 * Stations on several lines usually share one spelling across arrays, though some carry a line
 * suffix. Neither method reads instance state, and matched arrays are returned by reference, so
 * every caller shares the same storage.
 */
package transit.lines;

public final class LineStations {
   
   /**
    * Created at class load; because both methods use only static data, calling them on this object
    * or on any other instance gives the same results.
    */
   public static final LineStations instance = new LineStations();
      
   /**
    * These 14 names are spelled exactly as stationsFor's case labels, so each one maps to its own
    * array. stationsFor also accepts "Overground" and "Tube Lines", which are absent from this
    * list, and for "Tube Lines" it returns this very array.
    */
   public final static String[] lineNames   = new String[] {
         "Bakerloo",
         "Central",
         "Circle",
         "District",
         "Hammersmith & City",
         "Jubilee",
         "Metropolitan",
         "Northern",
         "Piccadilly",
         "Victoria",
         "Waterloo & City",
         "Elizabeth - TFL Rail",
         "DLR", "Tram"
   };

   /**
    * "Edgware Road (Bakerloo)" is a different string from the "Edgware Road (Circle Line)" in the
    * Circle, District and Hammersmith & City arrays, so an exact comparison treats them as two
    * names.
    */
   public static final String[] bakerlooStations = {
         "Elephant & Castle",
         "Lambeth North",
         "Waterloo",
         "Embankment",
         "Charing Cross",
         "Piccadilly Circus",
         "Oxford Circus",
         "Regent's Park",
         "Baker Street",
         "Marylebone",
         "Edgware Road (Bakerloo)",
         "Paddington",
         "Warwick Avenue",
         "Maida Vale",
         "Kilburn Park",
         "Queen's Park",
         "Kensal Green",
         "Willesden Junction",
         "Harlesden",
         "Stonebridge Park",
         "Wembley Central",
         "North Wembley",
         "South Kenton",
         "Kenton",
         "Harrow & Wealdstone"
   };
   
   /**
    * Array position is the only order stored; after "Epping" the list carries on with "Wanstead"
    * and the remaining entries, with no marker showing where one run of names ends and the next
    * begins.
    */
   public static final String[] centralStations = {
         "West Ruislip",
         "Ruislip Gardens",
         "South Ruislip",
         "Northolt",
         "Greenford",
         "Perivale",
         "Hanger Lane",
         "Ealing Broadway",
         "West Acton",
         "North Acton",
         "East Acton",
         "White City",
         "Shepherd's Bush (Central)",
         "Holland Park",
         "Notting Hill Gate",
         "Queensway",
         "Lancaster Gate",
         "Marble Arch",
         "Bond Street",
         "Oxford Circus",
         "Tottenham Court Road",
         "Holborn",
         "Chancery Lane",
         "St. Paul's",
         "Bank",
         "Liverpool Street",
         "Bethnal Green",
         "Mile End",
         "Stratford",
         "Leyton",
         "Leytonstone",
         "Snaresbrook",
         "South Woodford",
         "Woodford",
         "Buckhurst Hill",
         "Loughton",
         "Debden",
         "Theydon Bois",
         "Epping",
         "Wanstead",
         "Redbridge",
         "Gants Hill",
         "Newbury Park",
         "Barkingside",
         "Fairlop",
         "Hainault",
         "Roding Valley",
         "Chigwell",
         "Grange Hill"
   };
   
   /**
    * The first 18 entries match hammersmithCityStations one for one; the two arrays first differ
    * at the 19th, "Aldgate" here against "Aldgate East" there. "Paddington(H & C Line)" and the
    * final "Paddington" are separate strings, so both appear.
    */
   public static final String[] circleStations   = {
         "Hammersmith (H&C Line)",
         "Goldhawk Road",
         "Shepherd's Bush Market",
         "Wood Lane",
         "Latimer Road",
         "Ladbroke Grove",
         "Westbourne Park",
         "Royal Oak",
         "Paddington(H & C Line)",
         "Edgware Road (Circle Line)",
         "Baker Street",
         "Great Portland Street",
         "Euston Square",
         "King's Cross St. Pancras",
         "Farringdon",
         "Barbican",
         "Moorgate",
         "Liverpool Street",
         "Aldgate",
         "Tower Hill",
         "Monument",
         "Cannon Street",
         "Mansion House",
         "Blackfriars",
         "Temple",
         "Embankment",
         "Westminster",
         "St. James's Park",
         "Victoria",
         "Sloane Square",
         "South Kensington",
         "Gloucester Road",
         "High Street Kensington",
         "Notting Hill Gate",
         "Bayswater",
         "Paddington"
   };
   
   /**
    * "Hammersmith (Dist&Picc Line)" is spelled as in piccadillyStations and differs from
    * "Hammersmith (H&C Line)", so an exact comparison finds this name only in the District and
    * Piccadilly arrays.
    */
   public static final String[] districtStations = {
         "Richmond",
         "Kew Gardens",
         "Gunnersbury",
         "Ealing Broadway",
         "Ealing Common",
         "Acton Town",
         "Chiswick Park",
         "Turnham Green",
         "Stamford Brook",
         "Ravenscourt Park",
         "Hammersmith (Dist&Picc Line)",
         "Barons Court",
         "West Kensington",
         "Wimbledon",
         "Wimbledon Park",
         "Southfields",
         "East Putney",
         "Putney Bridge",
         "Parsons Green",
         "Fulham Broadway",
         "West Brompton",
         "Kensington (Olympia)",
         "Earl's Court",
         "High Street Kensington",
         "Notting Hill Gate",
         "Bayswater",
         "Paddington",
         "Edgware Road (Circle Line)",
         "Gloucester Road",
         "South Kensington",
         "Sloane Square",
         "Victoria",
         "St. James's Park",
         "Westminster",
         "Embankment",
         "Temple",
         "Blackfriars",
         "Mansion House",
         "Cannon Street",
         "Monument",
         "Tower Hill",
         "Aldgate East",
         "Whitechapel",
         "Stepney Green",
         "Mile End",
         "Bow Road",
         "Bromley-by-Bow",
         "West Ham",
         "Plaistow",
         "Upton Park",
         "East Ham",
         "Barking",
         "Upney",
         "Becontree",
         "Dagenham Heathway",
         "Dagenham East",
         "Elm Park",
         "Hornchurch",
         "Upminster Bridge",
         "Upminster"
   };
   
   /**
    * "Barking" also appears in districtStations and as the last entry of overgroundStations,
    * spelled the same in all three.
    */
   public static final String[] hammersmithCityStations   = {
         "Hammersmith (H&C Line)",
         "Goldhawk Road",
         "Shepherd's Bush Market",
         "Wood Lane",
         "Latimer Road",
         "Ladbroke Grove",
         "Westbourne Park",
         "Royal Oak",
         "Paddington(H & C Line)",
         "Edgware Road (Circle Line)",
         "Baker Street",
         "Great Portland Street",
         "Euston Square",
         "King's Cross St. Pancras",
         "Farringdon",
         "Barbican",
         "Moorgate",
         "Liverpool Street",
         "Aldgate East",
         "Whitechapel",
         "Stepney Green",
         "Mile End",
         "Bow Road",
         "Bromley-by-Bow",
         "West Ham",
         "Plaistow",
         "Upton Park",
         "East Ham",
         "Barking"
   };
   
   /**
    * "Stratford" matches the Central and DLR spelling, while elizabethLineStations uses "Stratford
    * (London)", which compares as a different string.
    */
   public static final String[] jubileeStations = {
         "Stanmore",
         "Canons Park",
         "Queensbury",
         "Kingsbury",
         "Wembley Park",
         "Neasden",
         "Dollis Hill",
         "Willesden Green",
         "Kilburn",
         "West Hampstead",
         "Finchley Road",
         "Swiss Cottage",
         "St. John's Wood",
         "Baker Street",
         "Bond Street",
         "Green Park",
         "Westminster",
         "Waterloo",
         "Southwark",
         "London Bridge",
         "Bermondsey",
         "Canada Water",
         "Canary Wharf",
         "North Greenwich",
         "Canning Town",
         "West Ham",
         "Stratford"
   };
   
   /**
    * The seven names from "Uxbridge" to "Rayners Lane" appear in the same order and spelling as
    * the first seven entries of piccadillyStations.
    */
   public static final String[] metropolitanStations
      = new String[] { "Chesham",
                "Amersham",
                "Chalfont & Latimer",
                "Chorleywood",
                "Rickmansworth",
                "Watford",
                "Croxley",
                "Moor Park",
                "Northwood",
                "Northwood Hills",
                "Pinner",
                "North Harrow",
                "Uxbridge",
                "Hillingdon",
                "Ickenham",
                "Ruislip",
                "Ruislip Manor",
                "Eastcote",
                "Rayners Lane",
                "West Harrow",
                "Harrow-on-the-Hill",
                "Northwick Park",
                "Preston Road",
                "Wembley Park",
                "Finchley Road",
                "Baker Street",
                "Great Portland Street",
                "Euston Square",
                "King's Cross St. Pancras",
                "Farringdon",
                "Barbican",
                "Moorgate",
                "Liverpool Street",
                "Aldgate" };
   
   /**
    * "Elephant & Castle" matches the first Bakerloo entry, and "Bank" matches entries in the
    * Central, Waterloo & City and DLR arrays.
    */
   public static final String[] northernStations
      = new String[] { "Morden",
                "South Wimbledon",
                "Colliers Wood",
                "Tooting Broadway",
                "Tooting Bec",
                "Balham",
                "Clapham South",
                "Clapham Common",
                "Clapham North",
                "Stockwell",
                "Oval",
                "Kennington",
                "Elephant & Castle",
                "Borough",
                "London Bridge",
                "Bank",
                "Moorgate",
                "Old Street",
                "Angel",
                "King's Cross St. Pancras",
                "Waterloo",
                "Embankment",
                "Charing Cross",
                "Leicester Square",
                "Tottenham Court Road",
                "Goodge Street",
                "Warren Street",
                "Euston",
                "Mornington Crescent",
                "Camden Town",
                "Chalk Farm",
                "Belsize Park",
                "Hampstead",
                "Golders Green",
                "Brent Cross",
                "Hendon Central",
                "Colindale",
                "Burnt Oak",
                "Edgware",
                "Kentish Town",
                "Tufnell Park",
                "Archway",
                "Highgate",
                "East Finchley",
                "Finchley Central",
                "Mill Hill East",
                "West Finchley",
                "Woodside Park",
                "Totteridge & Whetstone",
                "High Barnet" };
   
   
   /**
    * "Heathrow Terminals 2 & 3" and "Heathrow Terminal 4" share their exact spelling with
    * elizabethLineStations.
    */
   public static final String[] piccadillyStations
      = new String[] {     "Uxbridge",
                   "Hillingdon",
                   "Ickenham",
                   "Ruislip",
                   "Ruislip Manor",
                   "Eastcote",
                   "Rayners Lane",
                   "South Harrow",
                   "Sudbury Hill",
                   "Sudbury Town",
                   "Alperton",
                   "Park Royal",
                   "North Ealing",
                   "Ealing Common",
                   "Heathrow Terminal 5",
                   "Heathrow Terminal 4",
                   "Heathrow Terminals 2 & 3",
                   "Hatton Cross",
                   "Hounslow West",
                   "Hounslow Central",
                   "Hounslow East",
                   "Osterley",
                   "Boston Manor",
                   "Northfields",
                   "South Ealing",
                   "Acton Town",
                   "Turnham Green",
                   "Hammersmith (Dist&Picc Line)",
                   "Barons Court",
                   "Earl's Court",
                   "Gloucester Road",
                   "South Kensington",
                   "Knightsbridge",
                   "Hyde Park Corner",
                   "Green Park",
                   "Piccadilly Circus",
                   "Leicester Square",
                   "Covent Garden",
                   "Holborn",
                   "Russell Square",
                   "King's Cross St. Pancras",
                   "Caledonian Road",
                   "Holloway Road",
                   "Arsenal",
                   "Finsbury Park",
                   "Manor House",
                   "Turnpike Lane",
                   "Wood Green",
                   "Bounds Green",
                   "Arnos Grove",
                   "Southgate",
                   "Oakwood",
                   "Cockfosters" };
   
   
   
   
   /**
    * The blank line before "Brixton" has no effect; the array still starts with that entry.
    */
   public static final String[] victoriaStations   = {

         "Brixton",
         "Stockwell",
         "Vauxhall",
         "Pimlico",
         "Victoria",
         "Green Park",
         "Oxford Circus",
         "Warren Street",
         "Euston",
         "King's Cross St. Pancras",
         "Highbury & Islington",
         "Finsbury Park",
         "Seven Sisters",
         "Tottenham Hale",
         "Blackhorse Road",
         "Walthamstow Central"
   };
   
   /**
    * Holds only two entries, so valid positions in this array are 0 and 1.
    */
   public static final String[] waterlooCityStations
      = new String[] { "Waterloo", "Bank" };
   
   /**
    * stationsFor returns this for the key "Overground", which lineNames does not list; the field
    * itself is also public.
    */
   public static final String[] overgroundStations   = {
         "Gospel Oak",
         "Upper Holloway",
         "Crouch Hill",
         "Harringay Green Lanes",
         "South Tottenham",
         "Blackhorse Road",
         "Walthamstow Queens Road",
         "Leyton Midland Road",
         "Leytonstone High Road",
         "Wanstead Park",
         "Woodgrange Park",
         "Barking"
   };
   
   /**
    * "Bank", "Canary Wharf", "Canning Town", "West Ham" and "Stratford" share their spelling with
    * tube arrays, while "Stratford International" and "Stratford High Street" are distinct
    * strings.
    */
   public static final String[] dlrStations   = {
         "Bank",
         "Tower Gateway",
         "Shadwell",
         "Limehouse",
         "Westferry",
         "Pudding Mill Lane",
         "Bow Church",
         "Devons Road",
         "Langdon Park",
         "All Saints",
         "Poplar",
         "West India Quay",
         "Canary Wharf",
         "Heron Quays",
         "South Quay",
         "Crossharbour",
         "Mudchute",
         "Island Gardens",
         "Cutty Sark",
         "Greenwich",
         "Deptford Bridge",
         "Elverson Road",
         "Lewisham",
         "Blackwall",
         "East India",
         "Canning Town",
         "Royal Victoria",
         "Custom House",
         "Prince Regent",
         "Royal Albert",
         "Beckton Park",
         "Cyprus",
         "Gallions Reach",
         "Beckton",
         "Stratford International",
         "Stratford",
         "Stratford High Street",
         "Abbey Road",
         "West Ham",
         "Star Lane",
         "West Silvertown",
         "Pontoon Dock",
         "London City Airport",
         "King George V",
         "Woolwich Arsenal"
   };
   
   /**
    * "Wimbledon", the last entry, is spelled as in districtStations.
    */
   public static final String[] tramStations
      = new String[] { "Beckenham Junction",
                "Beckenham Road",
                "Avenue Road",
                "Birkbeck",
                "Harrington Road",
                "Elmers End",
                "Arena",
                "Woodside",
                "Blackhorse Lane",
                "Addiscombe",
                "New Addington",
                "King Henry's Drive",
                "Fieldway",
                "Addington Village",
                "Gravel Hill",
                "Coombe Lane",
                "Lloyd Park",
                "Sandilands",
                "Lebanon Road",
                "East Croydon",
                "Wellesley Road",
                "George Street",
                "West Croydon",
                "Church Street",
                "Centrale",
                "Reeves Corner",
                "Wandle Park",
                "Waddon Marsh",
                "Ampere Way",
                "Therapia Lane",
                "Beddington Lane",
                "Mitcham Junction",
                "Mitcham",
                "Belgrave Walk",
                "Phipps Bridge",
                "Morden Road",
                "Merton Park",
                "Dundonald Road",
                "Wimbledon" };
   
   
   /**
    * Returned for the key "Elizabeth - TFL Rail". Its "London Paddington", "London Liverpool
    * Street" and "Stratford (London)" differ from the tube spellings "Paddington", "Liverpool
    * Street" and "Stratford", while "Ealing Broadway" and "Whitechapel" match them.
    */
   public static final String[] elizabethLineStations
      = new String[] {     "London Paddington",
                   "Acton Main Line",
                   "Ealing Broadway",
                   "West Ealing",
                   "Hanwell",
                   "Southall",
                   "Hayes & Harlington",
                   "Heathrow Terminals 2 & 3",
                   "Heathrow Terminal 4",
                   "West Drayton",
                   "Iver",
                   "Langley (Berks)",
                   "Slough",
                   "Burnham (Berks)",
                   "Taplow",
                   "Maidenhead",
                   "Twyford",
                   "Reading",
                   "London Liverpool Street",
                   "Whitechapel",
                   "Stratford (London)",
                   "Maryland",
                   "Forest Gate",
                   "Manor Park",
                   "Ilford",
                   "Seven Kings",
                   "Goodmayes",
                   "Chadwell Heath",
                   "Romford",
                   "Gidea Park",
                   "Harold Wood",
                   "Brentwood",
                   "Shenfield" };
   
   
   /**
    * Matching is exact and case-sensitive: "Central" returns centralStations, but "central" or
    * "Central " falls through to the default. The result is never null.
    */
   public final String[] stationsFor( String arrayName ){
      String [] stations;
      // A null argument makes this String switch throw NullPointerException before any case is
      // tested.
      switch( arrayName ){
         case "Bakerloo":
            stations = bakerlooStations;
            break;
         case "Central":
            stations = centralStations;
            break;
         case "Circle":
            stations = circleStations;
            break;
         case "District":
            stations = districtStations;
            break;
         case "Hammersmith & City":
            stations = hammersmithCityStations;
            break;
         case "Jubilee":
            stations = jubileeStations;
            break;
         case "Metropolitan":
            stations = metropolitanStations;
            break;
         case "Northern":
            stations = northernStations;
            break;
         case "Piccadilly":
            stations = piccadillyStations;
            break;
         case "Victoria":
            stations = victoriaStations;
            break;
         case "Waterloo & City":
            stations = waterlooCityStations;
            break;
         case "Overground":
            stations = overgroundStations;
            break;
         case "Elizabeth - TFL Rail":
            stations = elizabethLineStations;
            break;
         case "DLR":
            stations = dlrStations;
            break;
         case "Tram":
            stations = tramStations;
            break;
         // Returns the line-name list itself, so the names of the lines come back through the same
         // method as a station list.
         case "Tube Lines":
            stations = lineNames;
            break;
         // Any unmatched key, such as "Elizabeth", gets a new one-element array holding "No
         // Stations" on every call; its length alone does not reveal the miss, so callers must
         // check the content.
         default:
            stations = new String[] { "No Stations" };
      }
      
      // Each matched case returns the static array itself, not a copy, so writing into the
      // returned array changes what every later call and every direct reader of that field sees.
      return stations;
   }


   /**
    * Removes every space, ampersand and hyphen. replaceAll treats each argument as a regex, and
    * these three characters match literally there. "Hammersmith & City" becomes "HammersmithCity"
    * and "Elizabeth - TFL Rail" becomes "ElizabethTFLRail". Apostrophes, dots and brackets are
    * kept, and a null argument throws NullPointerException.
    */
   public final String compactName( String longName){
      return longName.replaceAll( " ", "" ).replaceAll( "&", "" ).replaceAll( "-", "" );
   }
}
